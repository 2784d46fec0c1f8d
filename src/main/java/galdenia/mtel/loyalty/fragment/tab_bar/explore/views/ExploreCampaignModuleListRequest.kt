/*
 * Wraps a caller-supplied campaign module list call in ApiManager's executeRequest, pairing it
 * with the campaign module list mapper and returning the parsed ExploreCampaignZoneResponse.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import galdenia.mtel.loyalty.model.explore.ExploreCampaignZoneResponse
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

// Runs the campaign module list request on the IO dispatcher
suspend fun ApiManager.campaignModuleListRequest(
    httpRequest: suspend () -> Response<ApiResponse<ExploreCampaignZoneResponse>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): ExploreCampaignZoneResponse {
    return withContext(Dispatchers.IO) {
        // The lambda is passed uncalled, so executeRequest decides when to invoke it; the refresh
        // counts and offline flag are forwarded unchanged.
        executeRequest(
            httpRequest = httpRequest,
            responseParser = exploreCampaignModuleListResponseMapper,
            tokenRefreshCount = tokenRefreshCount,
            authKeyRefreshCount = authKeyRefreshCount,
            isOffline = isOffline,
            null
        )
    }
}
