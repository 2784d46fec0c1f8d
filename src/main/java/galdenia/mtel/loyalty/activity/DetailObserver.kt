/*
 * Turns each non-null activity-detail triple into an explore-mission transfer and routes it
 * through NotificationRouter. The first element becomes the transfer's destination and the second
 * fills the E02 page fields. The third is the button destination. The observer keeps no state
 * between emissions, so each value is handled on its own.
 */
package galdenia.mtel.loyalty.activity

import androidx.lifecycle.Observer
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.activity_description.ActivityDetailInfo
import galdenia.mtel.loyalty.utils.NotificationRouter
import galdenia.mtel.loyalty.utils.TransferUtil

class DetailObserver(
    private val activity: BaseActivity
) : Observer<Triple<FcmDestination, ActivityDetailInfo, FcmDestination>?> {

    override fun onChanged(value: Triple<FcmDestination, ActivityDetailInfo, FcmDestination>?) {
        // A null emission is ignored, so clearing the observed value triggers no navigation.
        val triple = value ?: return
        val (origin, detail, destination) = triple
        val transfer = TransferParentClass().apply {
            hasMissionDetail = true
            fcm = origin
            setChildClassBundleInfo(activity.instance)
        }
        (transfer.childClass as PageNoChildClass.ExploreMissionPageE02).apply {
            event            = detail.event
            htmlContent      = detail.html_content
            showType         = detail.show_type
            url              = detail.url
            btnText          = detail.btn_text
            buttonDestination = destination
        }
        // Throws before routing if TransferUtil has no application context, even though the route
        // goes through NotificationRouter.
        if (TransferUtil.appContext == null) {
            throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
        }
        // Only routes when the transfer carries an event and a destination
        if (transfer.event != 0 && transfer.fcm != null) {
            NotificationRouter.navigateParent(transfer, activity.instance)
        }
    }
}
