/*
 * Runs a request whose reply carries no data through the API manager, with
 * CompleteWidgetMissionParser reading the response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import retrofit2.Response
import network.ApiResponse
import galdenia.mtel.loyalty.retrofit.api.ApiManager

/**
 * Has a block body with no return value, so the executor's Unit result is dropped.
 */
suspend fun completeWidgetMissionRequest(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) {
    // Refresh counters and the offline flag are forwarded as given; the last argument is null.
    apiManager.executeRequest(
        httpRequest,
        CompleteWidgetMissionParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
