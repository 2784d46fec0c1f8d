/*
 * Fetches season ranking data for the one member fixed at construction and a period given on each
 * call. getSeasonRankingInfo runs on the IO dispatcher, wraps the HTTP call in a deferred suspend
 * lambda and passes it to apiManager.executeRequest. A converter lambda builds a SeasonRankingInfo
 * from the ApiResponse through ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.repo

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.membership_level.SeasonRankingInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import network.ApiService

class SeasonRankingRepository(
    private val memberId: String,
    private val service: ApiService,
    private val apiManager: ApiManager
) {

    suspend fun getSeasonRankingInfo(seasonPeriod: String): SeasonRankingInfo = withContext(Dispatchers.IO) {

        val httpRequest = suspend {

            val requestMap = JsonObject().apply {
                addProperty("member_id", memberId)
                // seasonPeriod is sent exactly as given, with no format check here, so an empty
                // string still goes out as the period.
                addProperty("period", seasonPeriod)
            }

            // This body is built with encryptJson, unlike the profile request, which uses
            // ApiRequestHelper.
            val requestJson = encryptJson(requestMap, false)

            // Headers come from getApiKeyHeaders with an empty argument, the same call the profile
            // request makes.
            service.getSeasonRanking(apiManager.getApiKeyHeaders(""), requestJson)
        }

        apiManager.executeRequest(
            httpRequest,
            { apiResponse: ApiResponse<SeasonRankingInfo>, isListType: Boolean ->
                ServiceFactoryHelper.create(isListType, apiResponse, "apiResponse", SeasonRankingInfo::class.java)
            },
            0,
            0,
            false,
            null
        )

    }

}
