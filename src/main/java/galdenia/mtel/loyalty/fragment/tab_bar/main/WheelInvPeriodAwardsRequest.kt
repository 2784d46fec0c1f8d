/*
 * Sends the wheel period awards request through executeRequest, decoding it with
 * WheelInvPeriodAwardsResultMapper, and returns the WheelInvPeriodAwards result.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.model.rotarylottery.WheelInvPeriodAwards
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.wheelInvPeriodAwardsRequest(
    httpRequest: suspend () -> Response<ApiResponse<WheelInvPeriodAwards>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): WheelInvPeriodAwards {
    // The counts, the offline flag and the null go to executeRequest unchanged; a null or mistyped
    // result makes the cast throw.
    return executeRequest(
        httpRequest,
        WheelInvPeriodAwardsResultMapper.instance,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null,
    ) as WheelInvPeriodAwards
}
