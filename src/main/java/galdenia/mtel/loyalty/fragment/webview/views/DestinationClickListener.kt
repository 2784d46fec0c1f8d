/*
 * Handles a click on a notification destination in CommonWebFragment. If fcm_destination is
 * present, its act_id is first reported through exploreRecordDetailCta. The target is fcm_content,
 * or fcm_destination when that is null. For any type other than 4, the target is opened with
 * AppPrefs.openFcmDestination.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import android.view.View
import galdenia.mtel.loyalty.setting.NotificationPageNo
import galdenia.mtel.loyalty.method.api.AppPrefs

class DestinationClickListener(private val fragment: CommonWebFragment): View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.run {
            fcm_destination?.let {
                val actId = it.act_id
                webViewModel.exploreRecordDetailCta(actId)
            }
            val destination = fcm_content ?: fcm_destination
            // Trace for type 4: an external-link page_no does nothing; page_no "J01" calls
            // finishMissionInfo; any other page_no opens the destination.
            if (type != 4 || !NotificationPageNo.isExternalLinkPageNo(destination?.page_no)) {
                if (type != 4 || destination?.page_no != "J01") {
                    AppPrefs.openFcmDestination(requireActivity(), type, destination)
                    return
                }
                fcm_destination?.let {
                    webViewModel.finishMissionInfo(it.act_id)
                }
            }
        }
    }
}
