/*
 * Fetches invite-code data by handing the caller's HTTP call, token and auth-key retry counters
 * and offline flag to executeRequest, with a parser that turns the ApiResponse into
 * InviteCodeInfo; a null result is returned as it is.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.fill_up_monster_slave_invite_code.InviteCodeInfo
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.fillUpMonsterSlaveInviteCodeRequest(
    httpRequest: suspend () -> Response<ApiResponse<InviteCodeInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): InviteCodeInfo? {
    return executeRequest(
        httpRequest = httpRequest,
        responseParser = { apiResponse, isFinalResult ->
            ServiceFactoryHelper.create(isFinalResult, apiResponse, "apiResponse", InviteCodeInfo::class.java)
        },
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        getErrorResponse = null
    )
}
