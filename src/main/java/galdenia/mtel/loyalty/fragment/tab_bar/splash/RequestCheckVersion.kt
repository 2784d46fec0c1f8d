/*
 * Runs the version check through the same executeRequest path with CheckVersionResponseParser; the
 * counts and the offline flag come straight from the caller, and the final argument is null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.check_version.CheckVersionData
import network.ApiResponse
import retrofit2.Response

internal suspend fun ApiManager.requestCheckVersion(
    httpRequest: suspend () -> Response<ApiResponse<CheckVersionData>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): CheckVersionData {
    // The cast throws if executeRequest yields anything other than a CheckVersionData.
    return executeRequest(
        httpRequest,
        CheckVersionResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null,
    ) as CheckVersionData
}
