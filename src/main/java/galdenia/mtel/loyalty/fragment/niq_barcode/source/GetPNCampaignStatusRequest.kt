/*
 * Requests the PN campaign status through ApiManager. executeRequest runs the supplied Retrofit
 * call on the IO dispatcher and uses PNCampaignStatusResponseMapper to produce a
 * GetPNCampaignStatus or null.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.model.niq_barcode.GetPNCampaignStatus
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.getPNCampaignStatus(
    httpRequest: suspend () -> Response<ApiResponse<GetPNCampaignStatus>>,
    tokenRefreshCount: Int = 0,
    authKeyRefreshCount: Int = 0,
    isOffline: Boolean = false
): GetPNCampaignStatus? {
    // The refresh counts default to zero and isOffline to false. executeRequest receives all of
    // them as given, plus a trailing null.
    return withContext(Dispatchers.IO) {
        executeRequest(
            httpRequest,
            PNCampaignStatusResponseMapper,
            tokenRefreshCount,
            authKeyRefreshCount,
            isOffline,
            null
        )
    }
}
