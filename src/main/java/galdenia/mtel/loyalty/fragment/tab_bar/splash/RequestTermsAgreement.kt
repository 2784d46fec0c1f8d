/*
 * Runs a terms-agreement HTTP call through executeRequest with TermsAgreementResponseParser, the
 * caller's refresh counts and offline flag, and null as the last argument.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.model.terms.TermsAgreementInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

// API 條款同意狀態
internal suspend fun ApiManager.requestTermsAgreement(
    httpRequest: suspend () -> Response<ApiResponse<TermsAgreementInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): TermsAgreementInfo {
    // Casts the parsed result; anything that is not a TermsAgreementInfo, null included, throws
    // here.
    return executeRequest(
        httpRequest,
        TermsAgreementResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null,
    ) as TermsAgreementInfo
}
