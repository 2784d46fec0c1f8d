/*
 * Runs a viewed-items list call through executeRequest with ExploreViewedListResultMapper and
 * returns the result as a list.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.model.explore.ExploreViewedItem
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.exploreViewedListIoRequest(
    httpRequest: suspend () -> Response<ApiResponse<List<ExploreViewedItem>>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): List<ExploreViewedItem> {
    // The cast checks only that the result is a List, and element types stay unchecked because of
    // erasure.
    return this.executeRequest(
        httpRequest,
        ExploreViewedListResultMapper,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    ) as List<ExploreViewedItem>
}
