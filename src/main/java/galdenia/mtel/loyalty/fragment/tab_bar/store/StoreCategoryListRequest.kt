/*
 * Runs a store category list call through executeRequest with StoreCategoryListResponseParser. It
 * passes both refresh counters and the offline flag through unchanged, with null as the last
 * argument.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_category_list.SecionListInfo
import network.ApiResponse
import retrofit2.Response

/**
 * httpRequest is a suspend lambda, so executeRequest decides when it is invoked.
 */
internal suspend fun ApiManager.executeStoreCategoryListRequest(
    httpRequest: suspend () -> Response<ApiResponse<List<SecionListInfo>>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): Any? =
    executeRequest(
        httpRequest,
        StoreCategoryListResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
