/*
 * Runs a winner detail call through executeRequest with WinnerDetailResponseParser, so the result
 * is built as a StoreOpenDetailInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.model.store.StoreOpenDetailInfo
import network.ApiResponse
import retrofit2.Response

/**
 * Both refresh counters and the offline flag pass through unchanged, and the last argument is
 * null.
 */
internal suspend fun ApiManager.executeWinnerDetailRequest(
    httpRequest: suspend () -> Response<ApiResponse<StoreOpenDetailInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): Any? =
    executeRequest(
        httpRequest,
        WinnerDetailResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
