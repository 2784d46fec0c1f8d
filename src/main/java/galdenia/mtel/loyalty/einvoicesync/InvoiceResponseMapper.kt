/*
 * Turns an API response and a success flag into an InvoiceManualInputInfo by passing both to
 * ServiceFactoryHelper.create with the "apiResponse" key and the target class; the object itself
 * is that two-argument function.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import network.ApiResponse

internal object InvoiceResponseMapper : (ApiResponse<InvoiceManualInputInfo>, Boolean) -> InvoiceManualInputInfo {
    override fun invoke(response: ApiResponse<InvoiceManualInputInfo>, success: Boolean): InvoiceManualInputInfo {
        return ServiceFactoryHelper.create(success, response, "apiResponse", InvoiceManualInputInfo::class.java)
    }
}
