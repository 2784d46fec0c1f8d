/*
 * Runs a banner-list request through ApiManager.executeRequest, which receives the HTTP call, a
 * converter, the refresh counters and the offline flag unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import network.ApiResponse
import retrofit2.Response

suspend fun requestInvoiceBanners(manager: ApiManager, httpRequest: suspend () -> Response<ApiResponse<List<BannerInfo>>>, tokenRefreshCount: Int, authKeyRefreshCount: Int, isOffline: Boolean): Any? {
    return manager.executeRequest(
            httpRequest,
            { apiResponse, offline ->
                ServiceFactoryHelper.create(offline, apiResponse, "apiResponse", List::class.java)
            },
            tokenRefreshCount, authKeyRefreshCount, isOffline, null)
}
