package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.CarrierVerifyCodeInfo
import network.ApiResponse
import retrofit2.Response

/**
 * Builds the request body with the member id and requests the carrier password status log.
 */
suspend fun InvoiceRepository.fetchCarrierPwdStatusLog(): Response<ApiResponse<CarrierVerifyCodeInfo>> {
    // The member id goes in as plain text; the object is then passed through encryptJson.
    val requestJsonMap = JsonObject().apply {
        // JSON params
        addProperty("member_id", memberIdProvider.getMemberId())
    }

    // The JSON object itself is never sent; only the value returned here becomes the request body.
    val encryptedRequest = requestJsonMap.encryptJson(false)
    return service.getCarrierPwdStatusLog(
        apiManager.getApiKeyHeaders(""),
        encryptedRequest
    )
}
