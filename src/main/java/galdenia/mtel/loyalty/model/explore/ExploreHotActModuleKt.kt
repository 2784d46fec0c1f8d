/*
 * Adds two helpers to ExploreHotActModule: a check of its module type against a fixed allow-list,
 * and a conversion of its quiz payload into an ExploreQuiz.
 */
@file:JvmName("ExploreHotActModuleKt")

package galdenia.mtel.loyalty.model.explore

/**
 * Matching is exact and case-sensitive because set membership uses string equality.
 */
private val SUPPORTED_MODULE_TYPES = setOf(
    "act_multi",
    "guess_single",
    "quiz",
    "media_youtube",
    "basic",
)

val ExploreHotActModule.isSupportedType: Boolean
    get() {
        return moduleType in SUPPORTED_MODULE_TYPES
    }

/**
 * Returns null when quiz is null. Title, threshold and answer fields come from the quiz,
 * moduleTitle is blanked, and showType 1 marks a result-type quiz.
 */
fun ExploreHotActModule.toExploreQuizOrNull(): ExploreQuiz? = quiz?.run {
    ExploreQuiz(
        moduleId,
        moduleType = moduleType,
        contentType = contentType,
        moduleTitle = "",
        contentId = contentId,
        quizTitle = title,
        votedThreshold = votedThreshold,
        isResultType = showType == 1,
        isAlreadyAnswered = isAlreadyAnswered,
        goodiesNews = goodiesNews,
        choices = choices
    )
}
