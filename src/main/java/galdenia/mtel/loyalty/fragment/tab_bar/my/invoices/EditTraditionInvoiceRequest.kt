/*
 * Sends the traditional invoice edit request through ApiManager.executeRequest and parses it with
 * EditTraditionInvoiceParser, returning EditTraditionInvResult or null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.model.edit_invoice.EditTraditionInvResult
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

/**
 * The HTTP call arrives as a suspend lambda, so executeRequest controls when it runs. The two
 * refresh counters and isOffline are forwarded unchanged.
 */
suspend fun editTraditionInvoiceRequest(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<EditTraditionInvResult>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): EditTraditionInvResult? {
    return apiManager.executeRequest(
        httpRequest,
        EditTraditionInvoiceParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
