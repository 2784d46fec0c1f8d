/*
 * Runs the SlaveListInfo call through the shared executeRequest with SlaveListResponseMapper,
 * forwarding the refresh counts and offline flag unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveListInfo

import network.ApiResponse

import retrofit2.Response

/**
 * With no declared return type, the result type is inferred from executeRequest.
 */
suspend fun ApiManager.requestMonsterSlaveList(
    httpRequest: suspend () -> Response<ApiResponse<SlaveListInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) = executeRequest(
        httpRequest,
        SlaveListResponseMapper,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
)
