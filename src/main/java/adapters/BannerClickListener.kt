/*
 * Handles a tap on an invoice banner. It clears the adapter's placeholder flag, refreshes the
 * banner, and reports the ad close to the invoice listener, if one is set. It then logs a banner
 * event.
 */
package adapters

import android.view.View

import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

import kotlin.jvm.internal.Ref

class BannerClickListener(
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
        val eventName = if (banner.contentType.isEmpty()) {
            "clickListBannerNoShow"
        } else {
            "clickInvListBannerNoShow"
        }
        // clickCount is a shared Ref.IntRef, so the logged count is its value at tap time, not
        // when the listener was built.
        repository.logEvent(
            position,
            "banner",
            eventName,
            screenName,
            clickCount.element,
        )
    }
}
