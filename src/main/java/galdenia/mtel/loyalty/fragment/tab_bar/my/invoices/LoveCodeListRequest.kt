/*
 * Runs a caller-supplied love-code HTTP request through ApiManager.executeRequest, passing
 * LoveCodeListParser to turn the ApiResponse into a list. The token and auth-key refresh counts
 * and the offline flag are forwarded as given.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_love_code_list.LoveCodeInfo
import network.ApiResponse
import retrofit2.Response

suspend fun requestLoveCodeListOnIoThread(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<List<LoveCodeInfo>>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): List<LoveCodeInfo>? {
    return apiManager.executeRequest(
        httpRequest,
        LoveCodeListParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
