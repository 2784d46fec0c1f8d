/*
 * Turns an ApiResponse into a GetWinningInvoiceCarrierInfo by delegating to
 * ServiceFactoryHelper.create, with the offline flag passed through.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo
import network.ApiResponse

object WinningCarrierInfoParser : (ApiResponse<*>, Boolean) -> GetWinningInvoiceCarrierInfo?  {
    /**
     * Used as the parser passed to executeRequest by requestWinningCarrierInfoOnIoThread; it
     * returns whatever create yields, null included.
     */
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): GetWinningInvoiceCarrierInfo? {
        return ServiceFactoryHelper.create(
            isOffline,
            apiResponse,
            "apiResponse",
            GetWinningInvoiceCarrierInfo::class.java
        )
    }
}
