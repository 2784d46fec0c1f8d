/*
 * Loads the scratch card list by running the given HTTP call through the API manager's shared
 * executor, with CardListParser reading the reply.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import network.ApiResponse
import retrofit2.Response
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_card_list.ScratchCardInfo

/**
 * Must be called from a coroutine; both refresh counters and the offline flag are forwarded
 * unchanged, the final argument is always null here, and the executor's result is returned as is.
 */
suspend fun cardListRequest(
        apiManager: ApiManager,
        httpRequest: suspend () -> Response<ApiResponse<List<ScratchCardInfo>>>,
        tokenRefreshCount: Int,
        authKeyRefreshCount: Int,
        isOffline: Boolean
): List<ScratchCardInfo> =
        apiManager.executeRequest(
                httpRequest,
                CardListParser,
                tokenRefreshCount,
                authKeyRefreshCount,
                isOffline,
                null
        )
