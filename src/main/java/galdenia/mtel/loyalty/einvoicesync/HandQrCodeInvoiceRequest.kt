/*
 * Runs a supplied suspend HTTP call through ApiManager.executeRequest and parses the body with
 * InvoiceResponseMapper. The caller's token and auth-key refresh counts and offline flag are
 * passed along unchanged.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal class HandQrCodeInvoiceRequest(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<InvoiceManualInputInfo>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean,
) {
    /**
     * getErrorResponse is null, so executeRequest gets no custom error response for this call.
     */
    suspend operator fun invoke(): InvoiceManualInputInfo = manager.executeRequest(
        httpRequest = httpRequest,
        responseParser = InvoiceResponseMapper,
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        getErrorResponse = null,
    )
}
