/*
 * Sends a caller-supplied quiz module list call through ApiManager's executeRequest with the quiz
 * list mapper, returning the parsed quiz items.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import galdenia.mtel.loyalty.model.explore.ExploreQuizListItem
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

// Runs the quiz module list request on the IO dispatcher
suspend fun ApiManager.quizModuleListRequest(
    httpRequest: suspend () -> Response<ApiResponse<List<ExploreQuizListItem>>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): List<ExploreQuizListItem> {
    return withContext(Dispatchers.IO) {
        // The mapper passes the erased List class to ServiceFactoryHelper, so the item type exists
        // only in the cast.
        executeRequest(
            httpRequest = httpRequest,
            responseParser = exploreQuizModuleListResponseMapper,
            tokenRefreshCount = tokenRefreshCount,
            authKeyRefreshCount = authKeyRefreshCount,
            isOffline = isOffline,
            null
        )
    }
}
