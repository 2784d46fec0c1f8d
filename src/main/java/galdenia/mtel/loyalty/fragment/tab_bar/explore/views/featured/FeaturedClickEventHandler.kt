/*
 * Dispatches each click event from the featured explore list by its subtype: navigating through
 * handleTransferAction, logging through the view model's memberLogRepository, answering a quiz,
 * opening AnyActivity, marking a module viewed or signalling a tab switch. Each branch reads only
 * the fields of its own event type and acts on the fragment's view model, context or activity
 * start.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured

import android.content.Intent
import android.os.Bundle
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleTransferAction
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo

internal class FeaturedClickEventHandler(
    private val fragment: ExploreFeaturedFragment
) : (ExploreClickEventInfo) -> Unit {
    override fun invoke(info: ExploreClickEventInfo) {
        when (info) {
            is ExploreClickEventInfo.TransferEvent -> {
                handleTransferAction(fragment.context, info.event, info.transfer)
                // A null contentId is logged as 0 and a null contentType as an empty string, so
                // this log call gets non-null values.
                fragment.viewModel.memberLogRepository.logBannerEvent(
                    info.moduleId, info.contentId ?: 0, "clickExploreModule", info.contentType ?: ""
                )

                // Only activity pages are logged with the module they were opened from
                val pageNo = info.transfer?.pageNo
                val actId = info.transfer?.actId
                // A null transfer or pageNo is not in the list, so no deep-link entry is written;
                // a null actId is sent as 0.
                if (pageNo in listOf("E02", "E02-2")) {
                    fragment.viewModel.memberLogRepository.logDeepLink(info.moduleId, actId ?: 0, "", "exploreModule")
                }
            }
            is ExploreClickEventInfo.AnswerQuizEvent -> {
                fragment.viewModel.answerQuiz(info.choiceId)
            }
            is ExploreClickEventInfo.GuessDetailEvent -> {
                fragment.viewModel.memberLogRepository.logBannerEvent(
                    info.moduleId, info.contentId, "clickExploreModule", info.contentType ?: ""
                )

                val bundle = Bundle()
                bundle.putInt("type", 26)
                // The contentId logged above is also passed as the monster_guess_bet_id extra.
                bundle.putInt("monster_guess_bet_id", info.contentId)

                fragment.startActivity(Intent(fragment.context, AnyActivity::class.java).putExtras(bundle))
            }
            is ExploreClickEventInfo.CategoryPlayMoreEvent -> {
                handleTransferAction(fragment.context, 1, info.transfer)
            }
            is ExploreClickEventInfo.MarkModuleViewedEvent -> {
                fragment.viewModel.markModuleViewed(info.moduleId)
            }
            is ExploreClickEventInfo.RequestSwitchToViewedTabEvent -> {
                // This emits 1 on the same signal where the act list's view click emits 0.
                fragment.viewModel.tabReselectSignal.tryEmit(1)
            }
        }
    }
}
