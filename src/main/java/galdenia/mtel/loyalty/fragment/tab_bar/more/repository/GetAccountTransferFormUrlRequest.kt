/*
 * Fetches the account transfer form URL info by passing the caller's HTTP call, token and auth-key
 * retry counters and offline flag to executeRequest, whose parser reads the ApiResponse as
 * AccountTransferUrlInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_account_transfer_from_url.AccountTransferUrlInfo
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.getAccountTransferFormUrlRequest(
    httpRequest: suspend () -> Response<ApiResponse<AccountTransferUrlInfo?>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): AccountTransferUrlInfo? {
    return executeRequest(
        httpRequest = httpRequest,
        responseParser = { apiResponse, isFinalResult ->
            ServiceFactoryHelper.create(
                isFinalResult,
                apiResponse,
                "apiResponse",
                AccountTransferUrlInfo::class.java
            )
        },
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        getErrorResponse = null
    )
}
