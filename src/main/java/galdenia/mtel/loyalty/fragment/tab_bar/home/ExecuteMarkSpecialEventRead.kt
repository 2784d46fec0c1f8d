/*
 * Sends the mark-special-event-read call through ApiManager.executeRequest, using the shared
 * MarkSpecialEventReadMapper instance as the response mapper.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

/**
 * The counters and offline flag pass through unchanged, and the last argument is always null.
 */
internal suspend fun ApiManager.executeMarkSpecialEventRead(
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): Unit? = executeRequest(httpRequest, MarkSpecialEventReadMapper.instance, tokenRefreshCount, authKeyRefreshCount, isOffline, null) as Unit?
