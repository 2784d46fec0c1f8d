/*
 * Runs a mission detail request through executeRequest with MissionDetailParser, forwarding the
 * HTTP call, the token and auth key refresh counts and the offline flag, with null last.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.activity_description.ActivityDetailInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun ApiManager.requestMissionDetailOnIoThread(httpRequest: suspend () -> Response<ApiResponse<ActivityDetailInfo>>, tokenRefreshCount: Int, authKeyRefreshCount: Int, isOffline: Boolean) =
    executeRequest(httpRequest, MissionDetailParser, tokenRefreshCount, authKeyRefreshCount, isOffline, null)
