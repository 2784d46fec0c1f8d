/*
 * Reads an ApiResponse into LotteryBoxListInfo through ServiceFactoryHelper.create, serving as the
 * reader that requestLotteryBoxList gives ApiManager.executeRequest.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_lottery_box_list.LotteryBoxListInfo

import network.ApiResponse

internal val LotteryBoxListReader = { apiResponse: ApiResponse<*>, isOffline: Boolean->
    ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", LotteryBoxListInfo::class.java)
}
