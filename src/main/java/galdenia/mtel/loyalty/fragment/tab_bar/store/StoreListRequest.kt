/*
 * Runs a store list call through executeRequest with StoreListResponseParser, so the result is
 * built as a StoreListInfoV3.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3.StoreListInfoV3
import network.ApiResponse
import retrofit2.Response

/**
 * The counters and the offline flag are forwarded unchanged, and the final argument is always
 * null.
 */
internal suspend fun ApiManager.executeStoreListRequest(
    httpRequest: suspend () -> Response<ApiResponse<StoreListInfoV3>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): Any? =
    executeRequest(
        httpRequest,
        StoreListResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
