/*
 * Sends the open-VIP-box call through ApiManager.executeRequest, with OpenVipBoxMapper's shared
 * instance mapping the response into MultiBoxInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox.MultiBoxInfo
import network.ApiResponse
import retrofit2.Response

/**
 * Both refresh counters and the offline flag pass through unchanged. The untyped result is cast to
 * MultiBoxInfo?, so a null result stays null.
 */
internal suspend fun ApiManager.executeOpenVipBox(
    httpRequest: suspend () -> Response<ApiResponse<MultiBoxInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): MultiBoxInfo? = executeRequest(httpRequest, OpenVipBoxMapper.instance, tokenRefreshCount, authKeyRefreshCount, isOffline, null) as MultiBoxInfo?
