package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import network.ApiResponse

/**
 * Usable wherever an (ApiResponse, Boolean) function is expected; delegates to
 * ServiceFactoryHelper with the "apiResponse" name.
 */
object InvoiceResponseMapper : (ApiResponse, Boolean) -> InvoiceManualInputInfo {
    override fun invoke(response: ApiResponse, success: Boolean): InvoiceManualInputInfo {
        return ServiceFactoryHelper.create(success, response, "apiResponse", InvoiceManualInputInfo::class.java)
    }
}
