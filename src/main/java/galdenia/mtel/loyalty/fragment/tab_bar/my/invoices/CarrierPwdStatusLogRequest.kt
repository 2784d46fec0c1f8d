/*
 * Runs one carrier password status log request through ApiManager.executeRequest. It pairs the
 * caller's HTTP call with CarrierPwdStatusLogParser and returns the parsed CarrierVerifyCodeInfo,
 * or null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.CarrierVerifyCodeInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

/**
 * httpRequest is a suspend lambda rather than a finished Response, so executeRequest, not this
 * function, decides when it runs.
 */
suspend fun carrierPwdStatusLogRequest(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<CarrierVerifyCodeInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): CarrierVerifyCodeInfo? {
    // The last argument is always null here. The other five are passed through as received.
    return apiManager.executeRequest(
        httpRequest,
        CarrierPwdStatusLogParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
