/*
 * Builds the banner request body as a JSON object, encrypts it, and sends it through the
 * repository's service with API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.fragment.tab_bar.home.AdsExposureLogUtil
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun StoreRepository.fetchBannerV2(adType: String): Response<ApiResponse<List<BannerInfo>>> =
    JsonObject().let { params ->
        params.addProperty("ad_type", adType)
        // memberId comes from StoreRepository, so the body depends on that repository's state when
        // the call is made.
        params.addProperty("member_id", memberId)
        RequestFieldUtils.addHeaders(params, "app_ver", "4.19.0", 1, "device_type")
        // 曝光事件
        params.add("exposure_log", AdsExposureLogUtil.getInstance().buildExposureJson(adType))
        // Every property has to be added before this line, because fields added to params
        // afterwards would not be in requestJson.
        val requestJson = params.encryptJson(false)
        service.getBanners(apiManager.getApiKeyHeaders(""), requestJson)
    }
