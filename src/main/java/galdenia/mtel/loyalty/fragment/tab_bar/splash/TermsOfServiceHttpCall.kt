/*
 * Posts the caller's type as "service_type", passed through encryptJson(false), to inv's
 * getTermsOfService with the api-key headers and returns the raw response; no member id is sent.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.policy.TermsInfo
import network.ApiResponse
import retrofit2.Response

// API 顯示條款
internal suspend fun SplashRepository.termsOfServiceHttpCall(type: String): Response<ApiResponse<TermsInfo>> {
    val params = JsonObject().apply {
        addProperty("service_type", type)
    }.encryptJson(false)

    return inv.run {
        getTermsOfService(apiManager.getApiKeyHeaders(""), params)
    }
}
