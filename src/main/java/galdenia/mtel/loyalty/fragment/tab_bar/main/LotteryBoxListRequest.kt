/*
 * Runs a lottery box list call through ApiManager.executeRequest, pairing httpRequest with
 * LotteryBoxListReader and casting the result to LotteryBoxListInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_lottery_box_list.LotteryBoxListInfo

import network.ApiResponse
import retrofit2.Response

suspend fun requestLotteryBoxList(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<LotteryBoxListInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): LotteryBoxListInfo {
    // The last argument is null here, as in each request function of this package; a null or
    // differently typed result makes the cast throw.
    return manager.executeRequest(
        httpRequest,
        LotteryBoxListReader,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    ) as LotteryBoxListInfo
}
