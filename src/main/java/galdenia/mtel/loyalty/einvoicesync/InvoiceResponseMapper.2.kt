package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import network.ApiResponse

/**
 * Stateless singleton shared by all requests; turns an ApiResponse into InvoiceManualInputInfo,
 * honouring the offline flag.
 */
internal object InvoiceResponseMapper :
    (ApiResponse<*>, Boolean) -> Any? {
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): Any? =
        ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", InvoiceManualInputInfo::class.java)
}
