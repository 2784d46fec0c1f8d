/*
 * Parser object that turns a feed-invoice-result ApiResponse into FeedInvoiceResult;
 * requestFeedInvoicesResult supplies it to executeRequest.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.FeedInvoiceResult
import network.ApiResponse

object FeedInvoicesResultParser : (ApiResponse<FeedInvoiceResult>, Boolean) -> FeedInvoiceResult {

    override fun invoke(
        apiResponse: ApiResponse<FeedInvoiceResult>,
        isVerify: Boolean
    ): FeedInvoiceResult {
        // ServiceFactoryHelper.create decides how isVerify shapes the result. This object only
        // forwards the arguments to it.
        return ServiceFactoryHelper.create(isVerify, apiResponse, "apiResponse", FeedInvoiceResult::class.java)

    }
}
