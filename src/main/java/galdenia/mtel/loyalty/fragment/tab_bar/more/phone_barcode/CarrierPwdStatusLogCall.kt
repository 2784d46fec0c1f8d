/*
 * Builds a JSON body holding only the repository's member_id, passes it through
 * encryptJson(false), and sends it with the repository's API-key headers to
 * getCarrierPwdStatusLog, returning the raw Retrofit response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import network.ApiResponse
import retrofit2.Response

internal suspend fun carrierPwdStatusLogCall(
    phoneBarcodeRepository: PhoneBarcodeRepository
): Response<ApiResponse<CarrierVerifyCodeInfo>> {
    val body = JsonObject().apply {
        addProperty("member_id", phoneBarcodeRepository.memberId)
    }.encryptJson(false)
    return phoneBarcodeRepository.service.getCarrierPwdStatusLog(
        header = phoneBarcodeRepository.apiManager.getApiKeyHeaders(""),
        body = body
    )
}
