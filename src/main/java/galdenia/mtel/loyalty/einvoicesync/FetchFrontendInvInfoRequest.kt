/*
 * Runs the front-end e-invoice info request on the IO dispatcher by handing the request lambda,
 * FetchFrontendInvInfoResponseParser and the refresh counts to ApiManager.executeRequest, and
 * returns its FetchEInvInfo or null.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.model.einvoicesync.FetchEInvInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

internal suspend fun fetchFrontendInvInfoRequest(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<FetchEInvInfo>>,
    tokenRefreshCount: Int = 0,
    authKeyRefreshCount: Int = 1,
    isOffline: Boolean = false
): FetchEInvInfo? = withContext(Dispatchers.IO) {
    // Unless a caller overrides them, tokenRefreshCount is 0 and authKeyRefreshCount is 1.
    apiManager.executeRequest(
        httpRequest,
        FetchFrontendInvInfoResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
