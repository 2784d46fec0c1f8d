/*
 * Defines the closed set of explore click events, so a `when` over them can be exhaustive; each
 * case carries only the ids, transfer or choice it needs.
 */
package galdenia.mtel.loyalty.model.explore

import galdenia.mtel.loyalty.model.page_no.Transfer

sealed class ExploreClickEventInfo {

    data class GuessDetailEvent(
        val contentId: Int,
        val moduleId: Int,
        val contentType: String?
    ) : ExploreClickEventInfo()

    data class MarkModuleViewedEvent(val moduleId: Int) : ExploreClickEventInfo()

    data class TransferEvent(
        val event: Int?,
        val transfer: Transfer?,
        val moduleId: Int,
        val contentType: String?,
        val contentId: Int?
    ) : ExploreClickEventInfo()

    data class AnswerQuizEvent(val choiceId: Int) : ExploreClickEventInfo()

    data class CategoryPlayMoreEvent(val transfer: Transfer) : ExploreClickEventInfo()

    /**
     * Carries no data, so one shared object serves every request.
     */
    data object RequestSwitchToViewedTabEvent : ExploreClickEventInfo()
}
