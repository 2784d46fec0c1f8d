/*
 * Maps one quiz list entry from JSON through Gson, with each field bound to its key by
 * SerializedName, and always exposes a non-null list of choices.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class ExploreQuizListItem(
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("quiz_id")
    val quizId: Int,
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
     * A missing or null "items" array reads as an empty list, so callers never need a null check.
     */
    val choices get() = _choices ?: emptyList()
}
