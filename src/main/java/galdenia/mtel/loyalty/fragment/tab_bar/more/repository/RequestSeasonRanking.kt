package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.model.membership_level.MyPageInfoSeasonRanking
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

/**
Requests a MyPageInfoSeasonRanking response from an API on the IO dispatcher.

This suspend function is a shorthand for running the request through [ApiManager.executeRequest]
with the SeasonRankingResponseParser.

@receiver ApiManager The instance of [ApiManager] to use for the API call.
@param httpRequest A lambda that performs the HTTP request for the API call.
@param tokenRefreshCount The token refresh count passed on with the request.
@param authKeyRefreshCount The authorization key refresh count passed on with the request.
@param isOffline A flag indicating whether the request is made in offline mode.

@return The MyPageInfoSeasonRanking returned by the API.
 */

suspend fun ApiManager.requestSeasonRanking(
    httpRequest: suspend () -> Response<ApiResponse<MyPageInfoSeasonRanking>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
    ): MyPageInfoSeasonRanking {
    // Running on the IO dispatcher keeps the network call off the caller's thread, so this can be
    // called from the main thread; an exception from executeRequest propagates to the caller.
    return withContext(Dispatchers.IO) {
        // The parser's type must match the response type produced by httpRequest.
        executeRequest(httpRequest, SeasonRankingResponseParser, tokenRefreshCount, authKeyRefreshCount, isOffline, null)
    }
}
