/*
 * Builds a banner request for one ad type from the member id, common header fields and an exposure
 * log for that ad type. The JSON is then encrypted and sent through service.getBannersV2 with
 * API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import network.ApiResponse
import retrofit2.Response

suspend fun HomeRepository.getBannerV2Request(adType: String): Response<ApiResponse<List<BannerInfo>>> {
    val jsonParams: JsonObject = GsonProvider.newGson(Unit)

    jsonParams.addProperty("ad_type", adType)
    jsonParams.addProperty("member_id", memberId)

    RequestFieldUtils.addHeaders(jsonParams, "app_ver", "4.19.0", 1, "device_type")
    jsonParams.add(
        "exposure_log",
        AdsExposureLogUtil.getInstance().buildExposureJson(adType)
    )

    // Encryption runs last because anything added to jsonParams after this point would not reach
    // the request.
    val encryptedParams = jsonParams.encryptJson(false)

    return service.getBannersV2(apiManager.getApiKeyHeaders(""), encryptedParams)
}
