/*
 * Runs a lottery drawing notice list call through ApiManager.executeRequest, pairing httpRequest
 * with LotteryDrawingNoticeListReader and casting the result to LotteryDrawingNoticeListInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_lottery_drawing_notice_list.LotteryDrawingNoticeListInfo

import network.ApiResponse
import retrofit2.Response

/**
 * The caller supplies the suspend HTTP call and the starting refresh counts; being suspend, this
 * function must itself be called from a coroutine.
 */
suspend fun requestLotteryDrawingNoticeList(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<LotteryDrawingNoticeListInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): LotteryDrawingNoticeListInfo {
    // A null or differently typed result makes the cast throw instead of returning.
    return manager.executeRequest(
        httpRequest,
        LotteryDrawingNoticeListReader,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    ) as LotteryDrawingNoticeListInfo
}
