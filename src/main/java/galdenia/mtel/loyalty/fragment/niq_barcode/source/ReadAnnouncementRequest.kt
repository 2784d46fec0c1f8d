/*
 * Runs the read-announcement call through ApiManager.executeRequest, pairing the supplied HTTP
 * lambda with ReadAnnouncementMapper and forwarding the refresh counters and offline flag
 * unchanged, with null last.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun readAnnouncementRequest(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) {
    return manager.executeRequest(
        httpRequest,
        ReadAnnouncementMapper,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
