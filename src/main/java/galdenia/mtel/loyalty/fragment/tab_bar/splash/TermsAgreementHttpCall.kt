/*
 * Sends the member id, passed through encryptJson(false), to inv's getTermsAgreement with the
 * api-key headers, and returns the raw Retrofit response without parsing it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.terms.TermsAgreementInfo
import network.ApiResponse
import retrofit2.Response

// API 條款同意狀態
internal suspend fun SplashRepository.termsAgreementHttpCall(): Response<ApiResponse<TermsAgreementInfo>> {
    val params = JsonObject().apply {
        addProperty("member_id", memberId)
    }.encryptJson(false)
    return inv.run {
        getTermsAgreement(apiManager.getApiKeyHeaders(""), params)
    }
}
