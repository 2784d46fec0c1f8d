/*
 * Parser object that turns a feed-invoice-icon ApiResponse into FeedInvoiceIconInfo;
 * requestFeedInvoiceIcon hands it to executeRequest.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.FeedInvoiceIconInfo
import network.ApiResponse

object FeedInvoiceIconParser : (ApiResponse<FeedInvoiceIconInfo>, Boolean) -> FeedInvoiceIconInfo {

    override fun invoke(
        apiResponse: ApiResponse<FeedInvoiceIconInfo>,
        isVerify: Boolean
    ): FeedInvoiceIconInfo {
        // The verify flag, the response and the target class all go to
        // ServiceFactoryHelper.create, which returns the result.
        return ServiceFactoryHelper.create(isVerify, apiResponse, "apiResponse", FeedInvoiceIconInfo::class.java)

    }
}
