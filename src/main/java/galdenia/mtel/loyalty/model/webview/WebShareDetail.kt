package galdenia.mtel.loyalty.model.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * 前端用於解構指定 webview JavaScript 傳入數據，需要被分享的內容的數據結構體
 */
@Parcelize
data class WebShareDetail(
    @SerializedName("content")
    val content: WebShareContent
) : Parcelable
