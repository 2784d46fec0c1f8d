/*
 * Runs a banner call through the shared executeRequest pipeline and uses BannerV2ResponseParser to
 * turn the ApiResponse into a result.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import network.ApiResponse
import retrofit2.Response

/**
 * The refresh counters and the offline flag go to executeRequest unchanged, and the last argument
 * is always null.
 */
internal suspend fun ApiManager.executeBannerV2Request(
    httpRequest: suspend () -> Response<ApiResponse<List<BannerInfo>>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): Any? =
    executeRequest(
        httpRequest,
        BannerV2ResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
