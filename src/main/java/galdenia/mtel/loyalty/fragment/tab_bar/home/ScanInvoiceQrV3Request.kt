/*
 * Runs a QR invoice scan call through ApiManager.executeRequest with
 * ScanInvoiceQrV3ResponseParser, both refresh counts and the offline flag. The untyped result is
 * cast to ScanInvoiceQrInfoV3.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.model.home.ScanInvoiceQrInfoV3
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

class ScanInvoiceQrV3Request(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<ScanInvoiceQrInfoV3>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean
) {
    suspend operator fun invoke(): ScanInvoiceQrInfoV3 {
        // The cast throws if executeRequest yields null or a different type.
        return manager.executeRequest(
            httpRequest,
            ScanInvoiceQrV3ResponseParser,
            tokenRefreshCount,
            authKeyRefreshCount,
            isOffline,
            null
        ) as ScanInvoiceQrInfoV3
    }
}
