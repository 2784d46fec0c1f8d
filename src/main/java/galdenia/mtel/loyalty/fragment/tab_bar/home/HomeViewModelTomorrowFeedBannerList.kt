/*
 * Fetches carrier-bonus banners and caches their exposure. It stores the first banner and pairs it
 * with today's invoice list. Any failure publishes the list with a null banner.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.home.TodayInvoiceList
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

suspend fun HomeViewModel.getTomorrowFeedBannerList(context: Context, result: TodayInvoiceList) {
    try {
        val list = initAndFilterList(BannerInfo::class.java, homeRepository.getBannerV2("carrierBonus"))
        AdsExposureLogUtil.getInstance().cacheBannerExposures("carrierBonus", list)
        // first() throws on an empty list, so no banners also ends in the catch with a null
        // banner.
        AppPrefs.setCarrierLotteryAdBanner(context, list.first())
        mutableTodayInvoiceBanner.value = Pair(result, list.first())
    } catch (e: Exception) {
        mutableTodayInvoiceBanner.value = Pair(result, null)
    }
}
