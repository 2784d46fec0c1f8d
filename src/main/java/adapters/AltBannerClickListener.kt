/*
 * Handles a tap on an invoice banner. It turns off the adapter's placeholder, refreshes the
 * banner, and passes the banner's ad id and its "don't show next time" flag to the invoice
 * listener, if one is set. It then logs a banner event.
 */
package adapters

import android.view.View

import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

import kotlin.jvm.internal.Ref

class AltBannerClickListener(
    val owner: InvoiceBannerAdapter,
    val banner: BannerInfo,
    val repository: MemberLogRepository,
    val position: Int,
    val screenName: String,
    val clickCount: Ref.IntRef,
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.showPlaceholder = false
        owner.refreshBanner()
        owner.invoiceListener?.handleAdClose(banner.adsId, banner.isNotShowNextTimeAd)
        // A banner with an empty contentType logs "clickListBannerNoShow"; any other value logs
        // "clickInvListBannerNoShow".
        val eventName = if (banner.contentType.isEmpty()) {
            "clickListBannerNoShow"
        } else {
            "clickInvListBannerNoShow"
        }
        repository.logEvent(
            position,
            "banner",
            eventName,
            screenName,
            clickCount.element,
        )
    }
}
