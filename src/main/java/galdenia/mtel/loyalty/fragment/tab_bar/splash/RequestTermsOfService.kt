/*
 * Runs a terms-of-service HTTP call through executeRequest with TermsResponseParser, forwarding
 * the refresh counts and the offline flag and passing null last.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.model.policy.TermsInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

// API 顯示條款
internal suspend fun ApiManager.requestTermsOfService(
    httpRequest: suspend () -> Response<ApiResponse<TermsInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): TermsInfo {
    // Throws at the cast unless the result is a TermsInfo.
    return executeRequest(
        httpRequest,
        TermsResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null,
    ) as TermsInfo
}
