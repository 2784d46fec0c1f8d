package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

/**
 * 背景图片-物件資訊
 */
data class Background(@SerializedName("background_url") val backgroundUrl: String )
