/*
 * Loads guide mission info by running the HTTP call through the API manager with
 * GuideMissionParser reading the reply.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import network.ApiResponse
import retrofit2.Response
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list.GuideMissionInfo

/**
 * Callable only from a coroutine; it returns whatever the executor parses, forwards both refresh
 * counters and the offline flag unchanged, and passes null as the final argument.
 */
suspend fun guideMissionRequest(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<GuideMissionInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): GuideMissionInfo =
    apiManager.executeRequest(
        httpRequest,
        GuideMissionParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
