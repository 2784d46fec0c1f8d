/*
 * Provides the parser for the traditional invoice edit response. It has the two-argument function
 * shape that ApiManager.executeRequest accepts and yields a nullable EditTraditionInvResult.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.edit_invoice.EditTraditionInvResult
import network.ApiResponse

internal object EditTraditionInvoiceParser : (ApiResponse<EditTraditionInvResult>, Boolean) -> EditTraditionInvResult? {
    override fun invoke(
        apiResponse: ApiResponse<EditTraditionInvResult>,
        isOffline: Boolean
    ): EditTraditionInvResult? {
        // All the work is delegated to ServiceFactoryHelper.create, which is given
        // EditTraditionInvResult::class.java as the target type.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", EditTraditionInvResult::class.java)
    }
}
