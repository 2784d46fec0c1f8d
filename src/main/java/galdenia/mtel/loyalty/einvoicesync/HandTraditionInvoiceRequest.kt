/*
 * Wraps a traditional-invoice HTTP call in ApiManager.executeRequest, using
 * HandTraditionInvoiceResponseMapper as the parser. The refresh counts and offline flag come from
 * the constructor unchanged.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal class HandTraditionInvoiceRequest(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<InvoiceManualInputInfo>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean,
) {
    /**
     * No error-response builder is supplied, because getErrorResponse is null.
     */
    suspend operator fun invoke(): InvoiceManualInputInfo = manager.executeRequest(
        httpRequest = httpRequest,
        responseParser = HandTraditionInvoiceResponseMapper,
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        getErrorResponse = null,
    )
}
