/*
 * Runs a suspend winning-invoice-status call through ApiManager's executeRequest and returns a
 * GetMemberWinningInvoiceStatus. The converter lambda receives the API response and a flag from
 * executeRequest and passes both to ServiceFactoryHelper.create with the target class.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.GetMemberWinningInvoiceStatus
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal suspend fun ApiManager.requestMemberWinningInvoiceStatusOnIo(
    httpRequest: suspend () -> Response<ApiResponse<GetMemberWinningInvoiceStatus>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): GetMemberWinningInvoiceStatus {

    // The caller's counters and offline flag are forwarded as given; the last argument is null.
    return executeRequest(
        httpRequest,
        // Converts the API response into the DTO.
        { apiResponse, flag ->
            ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", GetMemberWinningInvoiceStatus::class.java)
        },
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )

}
