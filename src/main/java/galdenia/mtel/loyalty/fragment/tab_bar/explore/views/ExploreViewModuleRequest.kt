/*
 * Sends a caller-supplied explore view module call through ApiManager's executeRequest with the
 * view module mapper and returns its result untyped as Any.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

// Runs the explore view module request on the IO dispatcher
suspend fun ApiManager.exploreViewModuleRequest(
    httpRequest: suspend () -> Response<ApiResponse<Any>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): Any {
    return withContext(Dispatchers.IO) {
        // Callers get Any back and must check its type themselves, since the mapper asks
        // ServiceFactoryHelper for Any::class.java.
        executeRequest(
            httpRequest = httpRequest,
            responseParser = exploreViewModuleResponseMapper,
            tokenRefreshCount = tokenRefreshCount,
            authKeyRefreshCount = authKeyRefreshCount,
            isOffline = isOffline,
            null
        )
    }
}
