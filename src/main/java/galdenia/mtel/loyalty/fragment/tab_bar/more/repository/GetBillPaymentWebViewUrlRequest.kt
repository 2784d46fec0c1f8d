/*
 * Uses the same request shape for the bill payment web view URL: executeRequest gets the caller's
 * HTTP call, token and auth-key retry counts and offline flag, plus a parser that converts the
 * ApiResponse to BillPaymentWebViewUrl.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bill_payment_webview_url.BillPaymentWebViewUrl
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.getBillPaymentWebViewUrlRequest(
    httpRequest: suspend () -> Response<ApiResponse<BillPaymentWebViewUrl?>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): BillPaymentWebViewUrl? {
    return executeRequest(
        httpRequest = httpRequest,
        responseParser = { apiResponse, isFinalResult ->
            ServiceFactoryHelper.create(
                isFinalResult,
                apiResponse,
                "apiResponse",
                BillPaymentWebViewUrl::class.java
            )
        },
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        getErrorResponse = null
    )
}
