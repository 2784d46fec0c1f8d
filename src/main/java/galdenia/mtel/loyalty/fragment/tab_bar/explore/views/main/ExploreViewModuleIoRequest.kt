/*
 * Runs the explore view-module request on the IO dispatcher through ApiManager.executeRequest, and
 * maps its untyped ApiResponse<Any> body with ExploreViewModuleResponseAdapter.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.exploreViewModuleIoRequest(
    httpRequest: suspend () -> Response<ApiResponse<Any>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) = withContext(Dispatchers.IO) {
    // The refresh counts and the offline flag are forwarded unchanged. The final argument is
    // always null.
    executeRequest(
        httpRequest,
        ExploreViewModuleResponseAdapter.instance,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
