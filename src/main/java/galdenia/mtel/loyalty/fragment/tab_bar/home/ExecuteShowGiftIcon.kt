/*
 * Sends the gift-icon visibility call through ApiManager.executeRequest, with ShowGiftIconMapper's
 * shared instance mapping the response into ShowGiftIconData.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.is_show_gift_icon.ShowGiftIconData
import network.ApiResponse
import retrofit2.Response

/**
 * Counters and the offline flag are forwarded as given, with null as the last argument. The result
 * is cast to ShowGiftIconData?, so a null result stays null.
 */
internal suspend fun ApiManager.executeShowGiftIcon(
    httpRequest: suspend () -> Response<ApiResponse<ShowGiftIconData>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): ShowGiftIconData? =
    executeRequest(httpRequest, ShowGiftIconMapper.instance, tokenRefreshCount, authKeyRefreshCount, isOffline, null) as ShowGiftIconData?
