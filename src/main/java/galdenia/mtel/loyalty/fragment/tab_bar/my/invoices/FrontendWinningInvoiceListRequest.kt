/*
 * Fetches the frontend winning invoice list by handing the caller's suspend HTTP call and
 * FrontendWinningInvoiceListParser to ApiManager.executeRequest. The result is
 * FrontendWinningInvoiceListInfo or null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.model.winning_receive.FrontendWinningInvoiceListInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun frontendWinningInvoiceListRequest(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<FrontendWinningInvoiceListInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): FrontendWinningInvoiceListInfo? {
    // The call has the same shape as the other invoice request functions: only the parser differs,
    // and the trailing argument is null.
    return apiManager.executeRequest(
        httpRequest,
        FrontendWinningInvoiceListParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
