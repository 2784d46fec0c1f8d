/*
 * Runs a caller-supplied carrier-info HTTP request through ApiManager.executeRequest, with
 * WinningCarrierInfoParser as the parser. The refresh counts and offline flag are forwarded
 * unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun requestWinningCarrierInfoOnIoThread(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<GetWinningInvoiceCarrierInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): GetWinningInvoiceCarrierInfo? {
    // The result is whatever executeRequest returns after parsing, so callers must handle null.
    return apiManager.executeRequest(
        httpRequest,
        WinningCarrierInfoParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
