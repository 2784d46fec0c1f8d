/*
 * Sends the member id, passed through encryptJson(false), to inv's getAppModeSwitch with the
 * api-key headers, and returns the raw Retrofit response without parsing it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.splash.AppModeSwitchInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun SplashRepository.apiStatusHttpCall(): Response<ApiResponse<AppModeSwitchInfo>> {
    val params = JsonObject().apply {
        addProperty("member_id", memberId)
    }.encryptJson(false)
    return inv.run {
        getAppModeSwitch(apiManager.getApiKeyHeaders(""), params)
    }
}
