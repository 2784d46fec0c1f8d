/*
 * Parser object that turns a feed-invoice-list ApiResponse into FeedInvoiceListResult;
 * requestFeedInvoiceList passes it to executeRequest.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.FeedInvoiceListResult
import network.ApiResponse

object FeedInvoiceListParser : (ApiResponse<FeedInvoiceListResult>, Boolean) -> FeedInvoiceListResult {

    override fun invoke(
        apiResponse: ApiResponse<FeedInvoiceListResult>,
        isVerify: Boolean
    ): FeedInvoiceListResult {
        // ServiceFactoryHelper.create builds the returned value from isVerify, the response and
        // the FeedInvoiceListResult class.
        return ServiceFactoryHelper.create(isVerify, apiResponse, "apiResponse", FeedInvoiceListResult::class.java)

    }
}
