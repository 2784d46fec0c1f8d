/*
 * Reads an ApiResponse into LotteryDrawingNoticeListInfo through ServiceFactoryHelper.create,
 * serving as the reader that requestLotteryDrawingNoticeList gives ApiManager.executeRequest.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_lottery_drawing_notice_list.LotteryDrawingNoticeListInfo

import network.ApiResponse

internal val LotteryDrawingNoticeListReader = { apiResponse: ApiResponse<*>, isOffline: Boolean ->
    ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", LotteryDrawingNoticeListInfo::class.java)
}
