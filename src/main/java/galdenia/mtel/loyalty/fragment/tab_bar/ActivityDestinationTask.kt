/*
 * Runs as a Runnable that turns a JSON event string into a destination and opens it from the home
 * fragment. The string is parsed into ActivityDetailInfo, whose act_transfer field is parsed again
 * into a Transfer and converted to an FCM destination. Analytics are logged, the destination is
 * tagged with its source, and any cover banner dialog is reset and dismissed. The destination is
 * opened last.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.page_no.Transfer
import galdenia.mtel.loyalty.model.page_no.convertToFcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.activity_description.ActivityDetailInfo

class ActivityDestinationTask(
    private val sourceId: Int,
    private val home: NewHomeFragment,
    private val eventData: String,
    private val sourceType: String
) : Runnable {

    override fun run() {
        val data = ResponseData.init(eventData, ActivityDetailInfo::class.java)
        // act_transfer is parsed as a document of its own, so the destination needs this second
        // parse.
        val destination: Transfer = ResponseData.init(data.act_transfer, Transfer::class.java)
        val fcmDestination = destination.convertToFcmDestination()
        // Only the page code "E02" logs a member event with the activity id and sourceId.
        if (fcmDestination.page_no == "E02"){
            home.mainViewModel.logMemberEvent(fcmDestination.act_id, sourceId)
        }
        // If no entry matches the page code, no select-content event is logged and the task
        // carries on.
        SelectContentLogger.findItemByCode(fcmDestination.page_no)?.let { entity ->
            val objLabelDescEvent = entity.type
            val objPath = entity.content
            SelectContentLogger.logSelectContentWithMap(
                type = objLabelDescEvent,
                content = objPath,
                customMap = hashMapOf(
                    "source_id" to sourceId.toString(),
                    "source_type" to sourceType)
            )
        }
        // These fields are set before the destination is passed to openFcmDestination, so they are
        // in place when it is opened.
        fcmDestination.run {
            isHomeAdBanner = true
            this.sourceId = this@ActivityDestinationTask.sourceId.toString()
            this.sourceType = this@ActivityDestinationTask.sourceType
        }
        // With no cover banner dialog this step is skipped; otherwise its banners and index are
        // cleared before it is dismissed.
        home.coverBannerDialog?.run {
            bannerIndex = 0
            banners = null
            dismiss()
        }
        AppPrefs.openFcmDestination(home.hostActivity, data.event, fcmDestination)
    }
}
