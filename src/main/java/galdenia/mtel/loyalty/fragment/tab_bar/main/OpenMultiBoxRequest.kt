/*
 * Sends the multi-box open request through executeRequest, decoding it with the shared
 * OpenMultiBoxResultMapper, and returns the MultiBoxInfo it produces.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox.MultiBoxInfo
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.openMultiBoxRequest(
    httpRequest: suspend () -> Response<ApiResponse<MultiBoxInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): MultiBoxInfo {
    // The trailing null fills executeRequest's last parameter; a null or non-MultiBoxInfo result
    // makes the final cast throw.
    return executeRequest(
        httpRequest,
        OpenMultiBoxResultMapper.instance,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null,
    ) as MultiBoxInfo
}
