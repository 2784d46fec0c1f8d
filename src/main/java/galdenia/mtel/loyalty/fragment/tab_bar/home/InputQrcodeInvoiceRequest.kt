/*
 * Builds the encrypted request body for the QR-code invoice input call and posts it with API-key
 * headers, returning the raw Retrofit response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.gson.mobile.input_qrcode_invoice.InputQrcodeInvoiceInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun HomeRepository.inputQrcodeInvoiceRequest(
    leftText: String,
    rightText: String,
): Response<ApiResponse<InputQrcodeInvoiceInfo>> {
    // member_id comes from the repository, and both texts are sent exactly as given, even when
    // empty.
    val params = JsonObject().apply {
        addProperty("member_id", memberId)
        addProperty("left_text", leftText)
        addProperty("right_text", rightText)
    }.encryptJson(false)
    // The headers are built fresh on each call.
    return service.inputQrcodeInvoice(apiManager.getApiKeyHeaders(""), params)
}
