/*
 * Wraps a flash message call in ApiManager.executeRequest with FlashMessageMapper, and passes the
 * refresh counts and offline flag through unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response
import galdenia.mtel.loyalty.model.home.FlashMessageInfo

// Runs the flash message request through ApiManager with its refresh counts.
internal suspend fun flashMessageRequest(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<FlashMessageInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): Any? {
    // httpRequest stays an unstarted lambda, so ApiManager decides when to run it.
    return manager.executeRequest(httpRequest, FlashMessageMapper, tokenRefreshCount, authKeyRefreshCount, isOffline, null)
}
