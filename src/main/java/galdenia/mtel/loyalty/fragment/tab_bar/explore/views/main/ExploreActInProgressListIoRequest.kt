/*
 * Runs the in-progress activity list request on the IO dispatcher through
 * ApiManager.executeRequest, pairing the caller's HTTP lambda with
 * ExploreActInProgressListResponseAdapter to map a List<ExploreActItem> response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.model.explore.ExploreActItem
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.exploreActInProgressListIoRequest(
    httpRequest: suspend () -> Response<ApiResponse<List<ExploreActItem>>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) = withContext(Dispatchers.IO) {
    // The token and auth-key refresh counts and the offline flag are forwarded as given. A null is
    // always passed as the final argument.
    executeRequest(
        httpRequest,
        ExploreActInProgressListResponseAdapter.instance,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
