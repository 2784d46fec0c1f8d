package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveInviteCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

/**
Fetch the slave share info from backend on the IO dispatcher.

This suspend function is a shorthand for running the request through [ApiManager.executeRequest]
with the SlaveShareInfoResponseParser.

@receiver ApiManager The instance of [ApiManager] to use for the API call.
@param httpRequest A lambda that performs the HTTP request for the API call.
@param tokenRefreshCount The token refresh count passed on with the request.
@param authKeyRefreshCount The authorization key refresh count passed on with the request.
@param isOffline A flag indicating whether the request is made in offline mode.

@return The SlaveInviteCode returned by the API.
 */

suspend fun ApiManager.requestSlaveShareInfo(
    httpRequest: suspend () -> Response<ApiResponse<SlaveInviteCode>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
    ): SlaveInviteCode {
    // The IO dispatcher keeps the call off the caller's thread; cancelling the calling coroutine
    // cancels this block too, and any exception from executeRequest reaches the caller.
    return withContext(Dispatchers.IO) {
        // The refresh counts and isOffline are passed through unchanged.
        executeRequest(httpRequest, SlaveShareInfoResponseParser, tokenRefreshCount, authKeyRefreshCount, isOffline, null)
    }
}
