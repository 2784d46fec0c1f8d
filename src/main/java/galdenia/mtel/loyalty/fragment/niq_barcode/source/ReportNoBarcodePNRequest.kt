/*
 * Runs the reportNoBarcodePN call through ApiManager.executeRequest, pairing the supplied HTTP
 * lambda with ReportNoBarcodePNMapper and forwarding both refresh counters and the offline flag
 * unchanged, with null last.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun reportNoBarcodePNRequest(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) : Unit {
    return manager.executeRequest(
        httpRequest,
        ReportNoBarcodePNMapper,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
