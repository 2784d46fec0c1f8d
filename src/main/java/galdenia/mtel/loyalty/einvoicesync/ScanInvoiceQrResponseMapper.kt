/*
 * Serves as the parser for scan-invoice responses. It passes the offline flag, the response, the
 * label "apiResponse" and the ScanInvoiceQrInfoV3 class to ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.ScanInvoiceQrInfoV3
import network.ApiResponse

internal object ScanInvoiceQrResponseMapper : (ApiResponse<ScanInvoiceQrInfoV3>, Boolean) -> ScanInvoiceQrInfoV3 {
    override fun invoke(apiResponse: ApiResponse<ScanInvoiceQrInfoV3>, isOffline: Boolean): ScanInvoiceQrInfoV3 = ServiceFactoryHelper.create(
        isOffline,
        apiResponse,
        "apiResponse",
        ScanInvoiceQrInfoV3::class.java,
    )
}
