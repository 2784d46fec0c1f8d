/*
 * Parser handed to executeRequest for QR invoice scans. It forwards the offline flag and the
 * response to ServiceFactoryHelper.create, with ScanInvoiceQrInfoV3 as the target class.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.ScanInvoiceQrInfoV3
import network.ApiResponse

object ScanInvoiceQrV3ResponseParser : (Any?, Boolean) -> Any? {
    override fun invoke(apiResponse: Any?, isOffline: Boolean): Any? =
        ServiceFactoryHelper.create(isOffline, apiResponse as ApiResponse<*>, "apiResponse", ScanInvoiceQrInfoV3::class.java)
}
