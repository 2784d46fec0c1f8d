/*
 * Runs the HTTP lambda through executeRequest with GiveCoinResultReader, the refresh counts and
 * the offline flag, then casts the result to Unit; a null or other result makes the cast throw.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.giveCoinByGuideOrSkipMissionRequest(
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): Unit {
    return executeRequest(
        httpRequest,
        GiveCoinResultReader, tokenRefreshCount, authKeyRefreshCount, isOffline, null
    ) as Unit
}
