/*
 * Runs the hide-identification call through ApiManager.executeRequest, pairing the caller's HTTP
 * lambda with HideIdentificationResponseMapper and forwarding both refresh counters and the
 * offline flag unchanged, with null last.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun hideIdentificationRequest(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) {
    return manager.executeRequest(
        httpRequest,
        HideIdentificationResponseMapper,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
