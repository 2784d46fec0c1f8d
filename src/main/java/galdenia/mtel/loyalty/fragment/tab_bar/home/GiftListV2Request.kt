/*
 * Wraps a gift list call in ApiManager.executeRequest with GiftListMapper, and passes the refresh
 * counts and offline flag through unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2

// Runs the gift list request through ApiManager with its refresh counts.
internal suspend fun giftListV2Request(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<List<GiftListInfoV2>>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): Any? {
    // The mapped result comes back as Any?, so the caller must cast it.
    return manager.executeRequest(httpRequest, GiftListMapper, tokenRefreshCount, authKeyRefreshCount, isOffline, null)
}
