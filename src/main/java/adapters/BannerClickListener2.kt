/*
 * Handles a tap on an invoice-list banner. It logs the click, and logs a campaign view as well
 * when the banner's content type is "pnCampaign". When a destination was supplied and the banner's
 * event is non-zero, it tags that destination with the banner's ads id and opens it.
 */
package adapters

import android.view.View
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import kotlin.jvm.internal.Ref

class BannerClickListener2(
    private val repository: MemberLogRepository?,
    private val logCode: Int,
    private val source: String,
    private val positionRef: Ref.IntRef,
    private val bannerInfo: BannerInfo,
    private val fcmDestination: FcmDestination?,
    private val owner: InvoiceBannerAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        // positionRef is read at tap time, so the logged position is whatever the shared ref holds
        // then, not its value when the listener was built.
        repository?.logEvent(
            logCode, "banner", "clickInvListBanner", source, positionRef.element
        )
        if (bannerInfo.contentType == "pnCampaign") {
            repository?.logEvent(bannerInfo.adsId, "banner", "CampaignView", "", 0)
        }
        fcmDestination?.let {
            if (bannerInfo.event != 0) {
                it.sourceId = bannerInfo.adsId.toString()
                it.sourceType = "invListBanner"
                AppPrefs.openFcmDestination(owner.context, bannerInfo.event, it)
            }
        }
    }
}
