/*
 * Sends a request with no expected reply data through the API manager, using
 * CoverAdNotShowNextTimeParser on the response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import retrofit2.Response
import network.ApiResponse
import galdenia.mtel.loyalty.retrofit.api.ApiManager

/**
 * Suspends until the executor finishes; nothing is returned to the caller.
 */
suspend fun coverAdNotShowNextTimeRequest(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) {
    // Both refresh counters and the offline flag go through unchanged, and the last argument is
    // always null.
    apiManager.executeRequest(
        httpRequest,
        CoverAdNotShowNextTimeParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
