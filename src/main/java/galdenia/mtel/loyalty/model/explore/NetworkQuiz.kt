/*
 * Describes one quiz: its title, voting display settings, whether the member already answered, a
 * linked news item and its answer choices.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class NetworkQuiz(
    @SerializedName("title")
    val title: String,

    @SerializedName("show_voted_threshold")
    val votedThreshold: Int,

    @SerializedName("voted_show_type")
    val showType: Int,

    @SerializedName("is_answered")
    val isAlreadyAnswered: Boolean,

    @SerializedName("goodies_news")
    val goodiesNews: NetworkGoodiesNews,

    @SerializedName("items")
    private val _choices: List<NetworkQuizChoice>?
) {
    /**
     * When "items" is missing or null, this returns an empty list, so callers never deal with null
     * choices.
     */
    val choices: List<NetworkQuizChoice>
        get() = _choices ?: emptyList()
}
