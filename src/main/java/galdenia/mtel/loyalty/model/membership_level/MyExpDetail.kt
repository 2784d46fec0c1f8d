package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

/**
 * MyExpDetail 會員經驗值細項
 * @param icon 細項 icon
 * @param title 細項標題
 * @param expValue 經驗值
 */
data class MyExpDetail(
        @SerializedName("icon")
        val icon: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("exp_value")
        val expValue: Int
)
