package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName as SkipClickListener

/**
 * MyExpDetail 會員經驗值細項
 * @param icon 細項 icon
 * @param title 細項標題
 * @param expValue 經驗值
 */
data class MyExpDetail(
        @SkipClickListener("icon")
        val icon: String,
        @SkipClickListener("title")
        val title: String,
        @SkipClickListener("exp_value")
        val expValue: Int
)
