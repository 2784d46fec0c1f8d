/*
 * Builds an ExploreQuiz from an ExploreModuleItem and its networkQuiz, fixing contentType to
 * "quiz" and keeping the item's own title.
 */
@file:JvmName("ExploreModuleItemKt")

package galdenia.mtel.loyalty.model.explore

/**
 * A new ExploreQuiz is constructed on every read. showType 1 marks a result-type quiz.
 */
val ExploreModuleItem.exploreQuiz
    get() = ExploreQuiz(
        moduleId,
        moduleType = moduleType,
        contentType = "quiz",
        moduleTitle = moduleTitle,
        contentId = contentId,
        quizTitle = networkQuiz.title,
        votedThreshold = networkQuiz.votedThreshold,
        isResultType = networkQuiz.showType==1,
        isAlreadyAnswered = networkQuiz.isAlreadyAnswered,
        goodiesNews = networkQuiz.goodiesNews,
        choices = networkQuiz.choices
    )
