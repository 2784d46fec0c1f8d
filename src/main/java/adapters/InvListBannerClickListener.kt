/*
 * Handles a tap on an invoice-list banner. It logs the click with the current position, and logs
 * an activity-description open when a description is set. When a destination is given and the
 * banner's event is non-zero, it opens that destination.
 */
package adapters

import android.view.View
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import kotlin.jvm.internal.Ref

class InvListBannerClickListener(
    private val repository: MemberLogRepository,
    private val logCode: Int,
    private val source: String,
    private val positionRef: Ref.IntRef,
    private val descriptionRef: Ref.ObjectRef<String>,
    private val descriptionLogCode: Int,
    private val bannerInfo: BannerInfo,
    private val fcmDestination: FcmDestination?,
    private val owner: InvoiceBannerAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        repository.logEvent(
            logCode, "banner", "clickInvListBanner", source, positionRef.element
        )

        // The description ref is read at tap time, so if it is empty at that moment the second log
        // is skipped; this log carries the ads id as its last argument.
        if (descriptionRef.element.isNotEmpty()) {
            repository.logEvent(
                descriptionLogCode, "invList", "openActivityDescription", descriptionRef.element, bannerInfo.adsId
            )
        }
        fcmDestination?.let {
            if (bannerInfo.event != 0) {
                // The destination object is changed in place before opening, so its source fields
                // stay set on the shared object afterwards.
                it.sourceId = bannerInfo.adsId.toString()
                it.sourceType = "invListBanner"
                AppPrefs.openFcmDestination(owner.context, bannerInfo.event, it)
            }
        }
    }
}
