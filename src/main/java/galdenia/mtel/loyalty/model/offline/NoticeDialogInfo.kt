package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are declared non-null, unlike the other offline models.
 */
data class NoticeDialogInfo(
    @b_2("lottieUrl")
    val lottieUrl: String,
    @b_2("title")
    val title: String,
    @b_2("content")
    val content: String
)
