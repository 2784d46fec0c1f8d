/*
 * Turns a check-offline HTTP call into CheckOfflineInfo by handing it to executeRequest along with
 * CheckOfflineResponseParser and the caller's refresh counts and offline flag.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.model.offline.CheckOfflineInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal suspend fun ApiManager.requestCheckOffline(
    httpRequest: suspend () -> Response<ApiResponse<CheckOfflineInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): CheckOfflineInfo {
    // A result that is not a CheckOfflineInfo, null included, throws at the cast.
    return executeRequest(
        httpRequest,
        CheckOfflineResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null,
    ) as CheckOfflineInfo
}
