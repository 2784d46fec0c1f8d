/*
 * Turns an ApiResponse into a GetWinningInvoiceList by delegating to ServiceFactoryHelper.create,
 * passing the offline flag through. It may return null when create does.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceList
import network.ApiResponse

object WinningInvoiceListParser : (ApiResponse<*>, Boolean) -> GetWinningInvoiceList? {
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): GetWinningInvoiceList? {
        return ServiceFactoryHelper.create(
            isOffline,
            apiResponse,
            "apiResponse",
            GetWinningInvoiceList::class.java
        )
    }
}
