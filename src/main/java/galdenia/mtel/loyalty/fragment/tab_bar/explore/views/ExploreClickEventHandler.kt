/*
 * Routes each click event raised by explore modules to navigation, view model calls or member
 * logging, picking the branch by the event's subtype. Transfer and guess-detail clicks record a
 * banner log before or after opening their target. The handler keeps no state and reads the view
 * model, host activity and repository through the fragment it wraps.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import android.content.Intent
import android.os.Bundle
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleTransferAction
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo

class ExploreClickEventHandler(
    private val fragment: ExploreCampaignZoneFragment
) : (ExploreClickEventInfo) -> Unit {

    override fun invoke(event: ExploreClickEventInfo) {
        when (event) {
            is ExploreClickEventInfo.TransferEvent -> {
                // The transfer is handled before logging, with the event's own event value passed
                // through.
                handleTransferAction(fragment.hostActivity, event.event, event.transfer)
                // A null content id is logged as 0 and a null content type as an empty string.
                fragment.viewModel.memberLogRepository.logBannerEvent(
                    channelId = event.moduleId,
                    sourceId = event.contentId ?: 0,
                    event = "clickExploreModule",
                    sourceType = event.contentType ?: ""
                )

                // Deep-link codes are only logged for these target pages
                val pageNo = event.transfer?.pageNo
                val actId = event.transfer?.actId
                // A null pageNo is never in the list, so no deep-link log is written when there is
                // no transfer.
                if (listOf("E02", "E02-2").contains(pageNo)) {
                    fragment.viewModel.memberLogRepository.logDeepLink(
                        channelId = event.moduleId,
                        sourceId = actId ?: 0,
                        deepLink = "",
                        sourceType = "exploreModule"
                    )
                }
            }

            is ExploreClickEventInfo.AnswerQuizEvent -> {
                // Only forwards the chosen choice id; the result is left to the view model.
                fragment.viewModel.answerQuiz(event.choiceId)
            }

            is ExploreClickEventInfo.GuessDetailEvent -> {
                fragment.viewModel.memberLogRepository.logBannerEvent(
                    channelId = event.moduleId,
                    sourceId = event.contentId,
                    event = "clickExploreModule",
                    sourceType = event.contentType ?: ""
                )

                // The extras tell AnyActivity which screen to show (type 26) and which bet id to
                // load, here the module's content id.
                val bundle = Bundle().apply {
                    putInt("type", 26)
                    putInt("monster_guess_bet_id", event.contentId)
                }
                fragment.startActivity(Intent(fragment.hostActivity, AnyActivity::class.java).putExtras(bundle))
            }

            is ExploreClickEventInfo.CategoryPlayMoreEvent -> {
                // Unlike TransferEvent, the event value passed is always 1.
                handleTransferAction(fragment.hostActivity, 1, event.transfer)
            }

            is ExploreClickEventInfo.MarkModuleViewedEvent -> {
                fragment.viewModel.markModuleViewed(event.moduleId)
            }

            is ExploreClickEventInfo.RequestSwitchToViewedTabEvent -> {
                // The pending sub-tab state is set before MainActivity is started with event 1 and
                // page E01.
                fragment.viewModel.pendingSubTabCoordinator.state.value = 1
                // If the fragment is detached, activity is null, so no activity is started and
                // nothing is finished.
                fragment.activity?.let { activity ->
                    val bundle = Bundle().apply {
                        putInt("event", 1)
                        putString("page", "E01")
                    }
                    fragment.startActivity(Intent(activity, MainActivity::class.java).putExtras(bundle))
                }
                // Finishing the current activity leaves the newly started MainActivity on top.
                fragment.activity?.finish()
            }
        }
    }
}
