package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.retrofit.api.ApiManager

/**
 * Wraps the store list call with StoreListResponseParser; retry counts go to executeRequest
 * unchanged.
 */
internal suspend fun ApiManager.executeStoreListRequest(
    httpRequest: Function1<*, *>,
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
