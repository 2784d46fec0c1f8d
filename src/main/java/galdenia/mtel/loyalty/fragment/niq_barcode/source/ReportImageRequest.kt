/*
 * Runs the image-report call through ApiManager.executeRequest, pairing the supplied HTTP lambda
 * with ReportImageMapper and forwarding the refresh counters and offline flag unchanged, with null
 * last.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun reportImageRequest(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) : Unit {
    return manager.executeRequest(
        httpRequest,
        ReportImageMapper,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
