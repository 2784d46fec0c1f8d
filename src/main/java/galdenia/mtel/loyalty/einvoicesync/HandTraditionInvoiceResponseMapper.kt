/*
 * Acts as the response parser for traditional-invoice calls. It takes the API response and offline
 * flag and delegates to ServiceFactoryHelper.create with the label "apiResponse" and the
 * InvoiceManualInputInfo class.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import network.ApiResponse

internal object HandTraditionInvoiceResponseMapper :
    (ApiResponse<InvoiceManualInputInfo>, Boolean) -> InvoiceManualInputInfo {
    override fun invoke(apiResponse: ApiResponse<InvoiceManualInputInfo>, isOffline: Boolean): InvoiceManualInputInfo =
        ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", InvoiceManualInputInfo::class.java)
}
