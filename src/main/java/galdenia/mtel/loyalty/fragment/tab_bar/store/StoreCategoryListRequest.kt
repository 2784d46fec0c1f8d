package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.retrofit.api.ApiManager

/**
 * Same flow as the banner call, with StoreCategoryListResponseParser; the trailing null stays
 * positional.
 */
internal suspend fun ApiManager.executeStoreCategoryListRequest(
    httpRequest: Function1<*, *>,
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
