/*
 * Runs a feed-invoice-icon HTTP call on the IO dispatcher through executeRequest.
 * FeedInvoiceIconParser builds the result, and the caller's refresh counts and offline flag are
 * passed along.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.model.home.FeedInvoiceIconInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

suspend inline fun ApiManager.requestFeedInvoiceIcon(
    noinline httpRequest: suspend () -> Response<ApiResponse<FeedInvoiceIconInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): FeedInvoiceIconInfo {
    return withContext(Dispatchers.IO) {
        executeRequest(
            httpRequest,
            FeedInvoiceIconParser,
            tokenRefreshCount,
            authKeyRefreshCount,
            isOffline,
            null
        )
    }
}
