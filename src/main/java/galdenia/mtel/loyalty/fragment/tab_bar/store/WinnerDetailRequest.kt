package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.retrofit.api.ApiManager

/**
 * Runs the winner detail call through executeRequest; the final null is passed by position.
 */
internal suspend fun ApiManager.executeWinnerDetailRequest(
    httpRequest: Function1<*, *>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): Any? =
    executeRequest(
        httpRequest,
        WinnerDetailResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
