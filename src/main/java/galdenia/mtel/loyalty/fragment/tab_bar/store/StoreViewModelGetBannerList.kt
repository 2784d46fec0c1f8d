/*
 * Fetches the banners for an ad type and keeps the entries that initAndFilterList accepts. It then
 * caches their exposures for ad logging and publishes the list to bannerListData.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.fragment.tab_bar.home.AdsExposureLogUtil
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

// 店城 Banner 列表

internal suspend fun StoreViewModel.getBannerList(adType : String){
    val response = repository.getBannerV2(adType)
    val list = initAndFilterList(BannerInfo::class.java, response)
    // 店城 banner 曝光
    AdsExposureLogUtil.getInstance().cacheBannerExposures(adType, list)
    bannerListData.setValue(list)
}
