/*
 * Sends the wheel spin request through executeRequest, decoding it with SpinTheWheelResultMapper,
 * and returns the SpinTheWheel result.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.model.rotarylottery.SpinTheWheel
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.spinTheWheelRequest(
    httpRequest: suspend () -> Response<ApiResponse<SpinTheWheel>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): SpinTheWheel {
    // isOffline and both refresh counts pass through unchanged; a null or mistyped result makes
    // the cast throw.
    return executeRequest(
        httpRequest,
        SpinTheWheelResultMapper.instance,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null,
    ) as SpinTheWheel
}
