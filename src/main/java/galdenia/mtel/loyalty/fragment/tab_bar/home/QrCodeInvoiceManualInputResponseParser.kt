/*
 * Lets executeRequest parse a manual-invoice reply by passing the offline flag and the response to
 * ServiceFactoryHelper.create, with InvoiceManualInputInfo as the target class.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import network.ApiResponse

object QrCodeInvoiceManualInputResponseParser : (Any?, Boolean) -> Any? {
    /**
     * The cast to ApiResponse<*> throws when given null or any other type.
     */
    override fun invoke(apiResponse: Any?, isOffline: Boolean): Any? =
        ServiceFactoryHelper.create(isOffline, apiResponse as ApiResponse<*>, "apiResponse", InvoiceManualInputInfo::class.java)
}
