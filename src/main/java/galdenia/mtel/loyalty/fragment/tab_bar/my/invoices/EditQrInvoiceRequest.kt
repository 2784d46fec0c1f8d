/*
 * Executes the QR-code invoice edit call through ApiManager.executeRequest, with
 * EditQrInvoiceParser as the response parser. The suspend function returns the parsed
 * EditQrCodeInvResult or null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.model.edit_invoice.EditQrCodeInvResult
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun editQrInvoiceRequest(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<EditQrCodeInvResult>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): EditQrCodeInvResult? {
    // Arguments are positional, so this order has to match executeRequest: request, parser, token
    // refresh count, auth key refresh count, offline flag, then null.
    return apiManager.executeRequest(
        httpRequest,
        EditQrInvoiceParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
