/*
 * Sends the member's carrier card list request to the V2 endpoint and returns the raw Retrofit
 * Response; its type matches the httpRequest parameter of getMemberCarrierCardsRequest.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardInfoV2
import network.ApiResponse
import retrofit2.Response

/**
 * 取得手機條碼列表
 * @return Response<ApiResponse<CarrierCardInfoV2>>
 */
suspend fun PhoneBarcodeRepository.getMemberCarrierCardsResponse(): Response<ApiResponse<CarrierCardInfoV2>> {
    val params = JsonObject().apply {
        addProperty("member_id", memberId)
    }
    // Builds the body the same way as the card number request, with params passed twice.
    val jsonParams = ApiRequestHelper.buildGuideRequest(apiManager, params, "access_token", params, false)
    return service.getMemberCarrierCardsV2(
        header = apiManager.getApiKeyHeaders(""),
        body = jsonParams
    )
}
