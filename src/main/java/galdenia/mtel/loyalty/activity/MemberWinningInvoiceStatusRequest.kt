/*
 * Runs a winning invoice status request through executeRequest with
 * MemberWinningInvoiceStatusParser, forwarding the HTTP call, both refresh counts and the offline
 * flag, with null as the last argument.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.model.home.GetMemberWinningInvoiceStatus
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal suspend fun ApiManager.requestMemberWinningInvoiceStatusOnIoThread(httpRequest: suspend () -> Response<ApiResponse<GetMemberWinningInvoiceStatus>>, tokenRefreshCount: Int, authKeyRefreshCount: Int, isOffline: Boolean) =
    executeRequest(httpRequest, MemberWinningInvoiceStatusParser, tokenRefreshCount, authKeyRefreshCount, isOffline, null)
