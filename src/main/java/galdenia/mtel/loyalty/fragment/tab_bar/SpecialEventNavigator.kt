/*
 * On a tap, marks the special event read when it shows a notification, logs the click, dismisses
 * floating views and then tries to open the event's destination. actTransfer is parsed into an
 * FcmDestination; navigation happens only with a nonzero event type and a parsed destination, and
 * otherwise a debug message is logged. The event ID is added to the closed bubble IDs at the end
 * in every case.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.explore.logMessage
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.home.SpecialEventItem
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination

class SpecialEventNavigator(
    val event: SpecialEventItem,
    val fragment: NewHomeFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (event.showNotification) {
            fragment.homeViewModel.markSpecialEventRead(event.eventId)
        }
        HomeViewModel.logSpecialEvent(fragment.homeViewModel, event.eventId, "EventClick:" + event.name)
        fragment.dismissFloatingViews()
        val model = fragment.homeViewModel
        val context = fragment.hostActivity
        val eventType = event.event
        val actTransfer = event.actTransfer
        val eventId = event.eventId
        if (actTransfer != null) {
            val destination = ResponseData.init(actTransfer, FcmDestination::class.java)
            if (eventType != 0 && destination != null) {
                // A destination whose page_no is "I1" also logs a CampaignView event before it is
                // opened.
                if (destination.page_no == "I1") {
                    HomeViewModel.logSpecialEvent(model, eventId, "CampaignView")
                }
                AppPrefs.openFcmDestination(context, eventType, destination)
            } else {
                context.logMessage("debugToast: 無轉頁事件或轉頁失敗！")
            }
        } else {
            context.logMessage("debugToast: 無轉頁事件或轉頁失敗！")
        }
        AppPrefs.addHomeSpecialBubbleId(fragment.hostActivity, event.eventId)
    }

}
