/*
 * Runs a feed-invoice-list HTTP call on the IO dispatcher through executeRequest.
 * FeedInvoiceListParser builds the result, and the caller's token and auth-key refresh counts and
 * offline flag are forwarded.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.model.home.FeedInvoiceListResult
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

suspend inline fun ApiManager.requestFeedInvoiceList(
    noinline httpRequest: suspend () -> Response<ApiResponse<FeedInvoiceListResult>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): FeedInvoiceListResult {
    return withContext(Dispatchers.IO) {
        executeRequest(
            httpRequest,
            FeedInvoiceListParser,
            tokenRefreshCount,
            authKeyRefreshCount,
            isOffline,
            null
        )
    }
}
