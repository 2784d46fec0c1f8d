/*
 * Runs a playable wheel call through ApiManager.executeRequest, pairing httpRequest with
 * PlayableWheelReader and casting the result to GetPlayableWheel.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.model.rotarylottery.GetPlayableWheel
import galdenia.mtel.loyalty.retrofit.api.ApiManager

import network.ApiResponse
import retrofit2.Response

suspend fun requestPlayableWheel(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<GetPlayableWheel>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): GetPlayableWheel {
    // Refresh counts and isOffline pass through unchanged; a null or differently typed result
    // makes the cast throw.
    return manager.executeRequest(
        httpRequest,
        PlayableWheelReader,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    ) as GetPlayableWheel
}
