/*
 * Pairs display text with the quiz transfer it links to.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class NetworkGoodiesNews(
    @SerializedName("content")
    val content: String,

    @SerializedName("transfer")
    val transfer: NetworkQuizTransfer
)
