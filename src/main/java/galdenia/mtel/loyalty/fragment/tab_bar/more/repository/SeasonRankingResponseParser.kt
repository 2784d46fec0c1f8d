package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.membership_level.MyPageInfoSeasonRanking
import network.ApiResponse

/**
Parser used by [requestSeasonRanking] to turn an [ApiResponse] into a [MyPageInfoSeasonRanking].
 */
internal val SeasonRankingResponseParser = { apiResponse: ApiResponse<MyPageInfoSeasonRanking>, flag: Boolean ->
    ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", MyPageInfoSeasonRanking::class.java)
}
