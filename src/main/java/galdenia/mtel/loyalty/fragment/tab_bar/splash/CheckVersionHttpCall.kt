/*
 * Gathers the app version, OS release, member id, FCM token and device model into one body, runs
 * it through encryptJson(false), and posts it through inv's checkVersion with the api-key headers,
 * returning the raw response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import android.content.Context
import android.os.Build
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.member.check_version.CheckVersionData
import network.ApiResponse
import retrofit2.Response

internal suspend fun SplashRepository.checkVersionHttpCall(context: Context): Response<ApiResponse<CheckVersionData>> {
    val params = JsonObject().apply {
        addProperty("app_ver", "4.19.0")
        addProperty("os_ver", Build.VERSION.RELEASE)
        addProperty("member_id", memberId)
        // The context parameter is used only here, to read the stored FCM token.
        addProperty("device_token", AppPrefs.getFcmToken(context))
        RequestFieldUtils.addHeaders(this, "device_model", Build.MODEL, 1, "device_type")
    }.encryptJson(false)
    return inv.run {
        checkVersion(apiManager.getApiKeyHeaders(""), params)
    }
}
