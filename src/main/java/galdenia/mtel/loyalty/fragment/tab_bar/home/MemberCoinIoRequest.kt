/*
 * Turns a suspend member-coin HTTP call into a GetMemberCoinInfo by handing it to ApiManager's
 * executeRequest with a converter that builds the DTO class from the API response. The call is
 * passed as a lambda, so executeRequest controls when it runs.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_coin.GetMemberCoinInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun ApiManager.requestMemberCoinOnIo(
    httpRequest: suspend () -> Response<ApiResponse<GetMemberCoinInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): GetMemberCoinInfo {

    // Both refresh counters and isOffline go through unchanged, and the final argument is always
    // null.
    return executeRequest(
        httpRequest,
        // Converts the API response into the DTO.
        { apiResponse, flag ->
            ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", GetMemberCoinInfo::class.java)
        },
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )

}
