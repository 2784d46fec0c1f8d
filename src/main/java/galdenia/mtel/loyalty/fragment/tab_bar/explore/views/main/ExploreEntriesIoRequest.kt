/*
 * Runs an explore-entries call through the shared executeRequest flow and narrows its untyped
 * result to ExploreEntriesResponse.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.model.explore.ExploreEntriesResponse
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.exploreEntriesIoRequest(
    httpRequest: suspend () -> Response<ApiResponse<ExploreEntriesResponse>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): ExploreEntriesResponse {
    // ExploreEntriesResultMapper converts the response, and the cast succeeds only if
    // executeRequest returns an ExploreEntriesResponse.
    return this.executeRequest(
        httpRequest,
        ExploreEntriesResultMapper,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    ) as ExploreEntriesResponse
}
