/*
 * Runs a prepared winning-invoice list HTTP call through ApiManager.executeRequest with
 * WinningInvoiceListParser, forwarding the token and auth-key refresh counts and the offline flag,
 * and returns the parsed GetWinningInvoiceList or null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceList
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal class WinningInvoiceListRequest(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<GetWinningInvoiceList>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean,
) {
    /**
     * 發票 - 中獎記錄 - 獲取發票列表
     */
    suspend operator fun invoke(): GetWinningInvoiceList? =
        manager.executeRequest(
            httpRequest = httpRequest,
            responseParser = WinningInvoiceListParser,
            tokenRefreshCount = tokenRefreshCount,
            authKeyRefreshCount = authKeyRefreshCount,
            isOffline = isOffline,
            null,
        )
}
