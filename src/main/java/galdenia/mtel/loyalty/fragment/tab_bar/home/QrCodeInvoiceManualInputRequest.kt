/*
 * Runs a manual-invoice call through ApiManager.executeRequest, passing the HTTP lambda,
 * QrCodeInvoiceManualInputResponseParser, both refresh counts and the offline flag. The untyped
 * result is cast back to InvoiceManualInputInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

class QrCodeInvoiceManualInputRequest(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<InvoiceManualInputInfo>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean
) {
    suspend operator fun invoke(): InvoiceManualInputInfo {
        // A result of another type, or null, makes the cast throw instead of returning.
        return manager.executeRequest(
            httpRequest,
            QrCodeInvoiceManualInputResponseParser,
            tokenRefreshCount,
            authKeyRefreshCount,
            isOffline,
            null
        ) as InvoiceManualInputInfo
    }
}
