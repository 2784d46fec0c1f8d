/*
 * Runs a hot act list call through executeRequest with ExploreHotActListResultMapper and casts the
 * untyped result to ExploreHotActListResponse.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.model.explore.ExploreHotActListResponse
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.exploreHotActListIoRequest(
    httpRequest: suspend () -> Response<ApiResponse<ExploreHotActListResponse>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): ExploreHotActListResponse {
    // The token and auth-key refresh counts and the offline flag pass through unchanged, and the
    // final argument is always null here.
    return this.executeRequest(
        httpRequest,
        ExploreHotActListResultMapper,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    ) as ExploreHotActListResponse
}
