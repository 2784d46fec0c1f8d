/*
 * Builds a request body keyed by the repository's memberId and posts it through service, returning
 * the raw Retrofit Response; its type matches the httpRequest parameter of
 * getMemberCarrierCardNoRequest.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import network.ApiResponse
import retrofit2.Response

/**
 * 取得會員手機條碼
 * @return Response<ApiResponse<GetMemberCarrierCardNo>>
 */
suspend fun PhoneBarcodeRepository.getMemberCarrierCardNoResponse(): Response<ApiResponse<GetMemberCarrierCardNo>> {
    val params = JsonObject().apply {
        addProperty("member_id", memberId)
    }
    // The same params object is passed twice, together with the "access_token" key and false.
    val jsonParams = ApiRequestHelper.buildGuideRequest(apiManager, params, "access_token", params, false)
    // The headers come from getApiKeyHeaders called with an empty string.
    return service.getMemberCarrierCardNo(
        header = apiManager.getApiKeyHeaders(""),
        body = jsonParams
    )
}
