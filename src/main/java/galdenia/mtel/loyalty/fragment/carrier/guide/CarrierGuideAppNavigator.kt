package galdenia.mtel.loyalty.fragment.carrier.guide

import android.content.Context
import galdenia.mtel.loyalty.fragment.tab_bar.explore.findBaseActivity
import galdenia.mtel.loyalty.activity.ExternalLinkTaEvent
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.setting.NotificationPageNo

/**
 * Where the guide result's call to action leads: the payment-guide reward page of a location,
 * an external link (J02, opened in the web view) that the backend resolves from the location slug.
 */
object CarrierGuideAppNavigator {

    @JvmStatic
    fun navigateToPaymentGuideReward(context: Context, locationSlug: String) {
        val destination = FcmDestination()
        destination.setPage_no(NotificationPageNo.EXTERNAL_LINK_WEB_VIEW_J02)
        destination.setStr_param(locationSlug)
        // Only a BaseActivity host can resolve and open the link; a Hilt fragment's context wraps it.
        findBaseActivity(context)?.openExternalLink(destination, ExternalLinkTaEvent())
    }
}
