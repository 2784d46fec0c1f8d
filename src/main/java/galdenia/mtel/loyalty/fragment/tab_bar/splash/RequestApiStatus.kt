/*
 * Unwraps an app-mode-switch call by running it through executeRequest with
 * ApiStatusResponseParser, the caller's refresh counters and the offline flag.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.model.splash.AppModeSwitchInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal suspend fun ApiManager.requestApiStatus(
    httpRequest: suspend () -> Response<ApiResponse<AppModeSwitchInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): AppModeSwitchInfo {
    // The result is cast with as, so null or any other type throws at this cast instead of being
    // returned.
    return executeRequest(
        httpRequest,
        ApiStatusResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null,
    ) as AppModeSwitchInfo
}
