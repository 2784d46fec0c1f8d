/*
 * Runs a carrier-card-number HTTP call through executeRequest using
 * MemberCarrierCardNoResponseParser, forwarding the refresh counts and the offline flag, with null
 * as the last argument.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal suspend fun ApiManager.requestMemberCarrierCardNo(
    httpRequest: suspend () -> Response<ApiResponse<GetMemberCarrierCardNo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): GetMemberCarrierCardNo {
    // Null or a result that is not a GetMemberCarrierCardNo makes this cast throw instead of
    // returning.
    return executeRequest(
        httpRequest,
        MemberCarrierCardNoResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null,
    ) as GetMemberCarrierCardNo
}
