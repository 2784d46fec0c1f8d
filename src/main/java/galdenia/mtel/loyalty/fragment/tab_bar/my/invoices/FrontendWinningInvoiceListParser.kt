/*
 * Defines the parser for the frontend winning invoice list response as a singleton function
 * object. It takes the ApiResponse and an offline flag and returns a nullable
 * FrontendWinningInvoiceListInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.winning_receive.FrontendWinningInvoiceListInfo
import network.ApiResponse

internal object FrontendWinningInvoiceListParser : (ApiResponse<FrontendWinningInvoiceListInfo>, Boolean) -> FrontendWinningInvoiceListInfo? {
    override fun invoke(
        apiResponse: ApiResponse<FrontendWinningInvoiceListInfo>,
        isOffline: Boolean
    ): FrontendWinningInvoiceListInfo? {
        // The offline flag goes first to ServiceFactoryHelper.create, followed by the response,
        // the "apiResponse" label and the target class.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", FrontendWinningInvoiceListInfo::class.java)
    }
}
