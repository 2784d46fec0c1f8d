/*
 * One news entry whose title, content and time strings Gson fills from JSON keys of the same
 * names.
 */
package galdenia.mtel.loyalty.model.nft_card

import com.google.gson.annotations.SerializedName

data class NetworkNftNews(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("time")
    val time: String
)
