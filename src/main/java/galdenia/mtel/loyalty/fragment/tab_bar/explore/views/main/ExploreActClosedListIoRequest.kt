package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Swapping this adapter changes the type handed to ServiceFactoryHelper.create, so callers
 * expecting List<*> would break.
 */
suspend fun ApiManager.exploreActClosedListIoRequest(
    httpRequest: ExecuteApi,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) = withContext(Dispatchers.IO) {
    executeRequest(
        httpRequest,
        ExploreActClosedListResponseAdapter.instance,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
