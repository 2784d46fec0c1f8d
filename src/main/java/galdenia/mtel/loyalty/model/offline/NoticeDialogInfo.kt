/*
 * Gson model of one notice dialog: a Lottie animation URL, a title and content text.
 */
package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName

data class NoticeDialogInfo(
    @SerializedName("lottieUrl")
    val lottieUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String
)
