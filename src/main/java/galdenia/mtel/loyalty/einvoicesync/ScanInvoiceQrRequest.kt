/*
 * Runs a supplied scan-invoice HTTP call through ApiManager.executeRequest, parsing it with
 * ScanInvoiceQrResponseMapper. The token and auth-key refresh counts and the offline flag are
 * forwarded, and getErrorResponse is left null.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.model.home.ScanInvoiceQrInfoV3
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal class ScanInvoiceQrRequest(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<ScanInvoiceQrInfoV3>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean,
) {
    suspend operator fun invoke(): ScanInvoiceQrInfoV3 = manager.executeRequest(
        httpRequest = httpRequest,
        responseParser = ScanInvoiceQrResponseMapper,
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        getErrorResponse = null,
    )
}
