/*
 * Loads carrier master data by passing the HTTP call and CarrierMasterParser to the API manager's
 * shared executor.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import network.ApiResponse
import retrofit2.Response
import galdenia.mtel.loyalty.model.carrier_apply.CarrierMasterInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager

/**
 * Suspends until the executor returns; the refresh counters and offline flag pass through
 * untouched, the last argument is fixed to null, and the parsed value is returned directly.
 */
suspend fun carrierMasterRequest(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<CarrierMasterInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): CarrierMasterInfo =
    apiManager.executeRequest(
        httpRequest,
        CarrierMasterParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
