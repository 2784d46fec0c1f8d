package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName as b_2

data class ExploreQuizListItem(
    @b_2("offset")
    val offset: Int,
    @b_2("quiz_id")
    val quizId: Int,
    @b_2("title")
    val title: String,
    @b_2("show_voted_threshold")
    val votedThreshold: Int,
    @b_2("voted_show_type")
    val showType: Int,
    @b_2("is_answered")
    val isAlreadyAnswered: Boolean,
    @b_2("goodies_news")
    val goodiesNews: NetworkGoodiesNews,
    @b_2("items")
    private val _choices: List<NetworkQuizChoice>?
) {
    /**
     * A missing or null items list reads as empty, so callers never handle null.
     */
    val choices get() = _choices ?: emptyList()
}
