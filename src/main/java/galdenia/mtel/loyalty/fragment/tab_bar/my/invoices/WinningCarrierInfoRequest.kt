/*
 * Builds the carrier-info request for one winning invoice. A body with the access token, member id
 * and invoice id goes through encryptJson and is sent with API-key headers to
 * getWinningInvoiceCarrierInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo
import network.ApiResponse
import retrofit2.Response

suspend fun fetchWinningCarrierInfo(
    repository: InvoiceRepository,
    invId: Long
): Response<ApiResponse<GetWinningInvoiceCarrierInfo>> {
    // All three properties must be added before encryptJson runs, because the body is encrypted as
    // it stands at that call.
    val body = GsonProvider.newGson(Unit).apply {
        addProperty("access_token", repository.apiManager.getAccessToken2())
        addProperty("member_id", repository.memberIdProvider.getMemberId())
        // invId is added as a number, so 12345L becomes 12345 in the JSON rather than a string.
        addProperty("inv_id", invId)
    }
    // The token and member id are already in the body, so encryptJson covers every field.
    val json = encryptJson(body, false)
    val headers = repository.apiManager.getApiKeyHeaders("")
    return repository.service.getWinningInvoiceCarrierInfo(headers, json)
}
