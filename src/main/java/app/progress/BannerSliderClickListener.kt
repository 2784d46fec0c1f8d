/*
 * Handles taps on one banner slide. Each tap converts the banner's actTransfer to an
 * FcmDestination and has AppPrefs.openFcmDestination open it with the banner's context and event.
 */
package app.progress

import com.daimajia.slider.library.SliderTypes.BaseSliderView
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.widgets.Banner

/** A tap on a banner slide opens the banner's destination (its event and act_transfer page). */
class BannerSliderClickListener(
    private val banner: Banner,
    private val bannerInfo: BannerInfo
) : BaseSliderView.OnSliderClickListener {
    override fun onSliderClick(slider: BaseSliderView) {
        // Converted on every tap, so the current actTransfer of bannerInfo is used each time.
        val destination = ResponseData.init(bannerInfo.actTransfer, FcmDestination::class.java)
        AppPrefs.openFcmDestination(banner.context, bannerInfo.event, destination)
    }
}
