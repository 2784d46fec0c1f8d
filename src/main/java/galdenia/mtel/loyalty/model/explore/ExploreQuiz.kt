/*
 * Holds one quiz module's question and choices, and turns a choice's answer count into its
 * whole-number share of all answers.
 */
package galdenia.mtel.loyalty.model.explore

import kotlin.math.roundToInt

data class ExploreQuiz(
    val moduleId: Int,
    val moduleType: String,
    val contentType: String?,
    val moduleTitle: String,
    val contentId: Int?,
    val quizTitle: String,
    val votedThreshold: Int,
    val isResultType: Boolean,
    val isAlreadyAnswered: Boolean,
    val goodiesNews: NetworkGoodiesNews,
    val choices: List<NetworkQuizChoice>
) {
    /**
     * Recomputed from the choices on every read rather than stored.
     */
    val allChoicesSum: Int
        get() = choices.sumOf { it.answeredCount }

    /**
     * Rounds to the nearest integer, so three choices with one answer each show 33 apiece (99 in
     * total).
     */
    fun getTargetChoicePercentage(answerCount: Int): Int {
        val sum = allChoicesSum
        // No votes yet: avoid rounding NaN / Infinity
        if (sum == 0) return 0
        return (answerCount.toDouble() * 100 / sum).roundToInt()
    }
}
