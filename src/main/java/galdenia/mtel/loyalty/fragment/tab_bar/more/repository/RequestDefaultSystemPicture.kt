package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

/**
Requests a Unit response from an API on the IO dispatcher.

@receiver ApiManager The instance of [ApiManager] to use for the API call.
@param httpRequest A suspend lambda that performs the HTTP request for the API and returns a response of type [ApiResponse<Unit>].
@param tokenRefreshCount The token refresh count passed on with the request.
@param authKeyRefreshCount The authorization key refresh count passed on with the request.
@param isOffline A flag indicating whether the request is made in offline mode.
 */

suspend fun ApiManager.requestDefaultSystemPicture(
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
    ): Unit {
    // The result is Unit, so callers learn only that the call returned; the IO dispatcher keeps
    // the request off the caller's thread.
    return withContext(Dispatchers.IO) {
        // The parser targets Unit because this response has no body to map.
        executeRequest(httpRequest, DefaultPictureResponseParser, tokenRefreshCount, authKeyRefreshCount, isOffline, null)
    }
}
