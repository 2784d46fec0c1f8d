/*
 * Runs a request whose reply holds no data through the API manager, with FeedMagicFruitParser as
 * the reader.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import retrofit2.Response
import network.ApiResponse
import galdenia.mtel.loyalty.retrofit.api.ApiManager

/**
 * Block-bodied suspend function, so the executor's Unit result is discarded.
 */
suspend fun feedMagicFruitRequest(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) {
    // The refresh counters and offline flag are handed on unchanged; the final argument is null.
    apiManager.executeRequest(
        httpRequest,
        FeedMagicFruitParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
