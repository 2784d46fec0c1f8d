/*
 * Runs the answer-quiz HTTP call on the IO dispatcher through ApiManager.executeRequest and uses
 * the shared AnswerQuizResponseAdapter to map its ApiResponse<Unit>.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.answerQuizIoRequest(
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) = withContext(Dispatchers.IO) {
    // The refresh counts and the offline flag pass through unchanged, and the last argument is
    // always null here.
    executeRequest(
        httpRequest,
        AnswerQuizResponseAdapter.instance,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
