/*
 * Requests ad banners of one ad type. The member id, the fixed app version and device fields, and
 * an exposure log go into a JSON object, which encryptJson turns into the body posted to
 * getBannersV2 with API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.fragment.tab_bar.home.AdsExposureLogUtil
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import network.ApiResponse
import retrofit2.Response

suspend fun invoiceAdBannerResponse(repository: InvoiceRepository, adType: String): Response<ApiResponse<List<BannerInfo>>> {
    val newGson = GsonProvider.newGson(Unit)
    newGson.addProperty("ad_type", adType)
    newGson.addProperty("member_id", repository.memberIdProvider.getMemberId())
    newGson.addProperty("app_ver", "4.19.0")
    newGson.addProperty("device_type", 1)
    val companion = AdsExposureLogUtil.Companion
    // The exposure log comes from the shared AdsExposureLogUtil instance and is built for the same
    // ad type as the request.
    newGson.add("exposure_log", companion.getInstance().buildExposureJson(adType))
    val requestBody = encryptJson(newGson, false)
    val service = repository.service
    return (service.getBannersV2(repository.apiManager.getApiKeyHeaders(""), requestBody)) as Response<ApiResponse<List<BannerInfo>>>
}
