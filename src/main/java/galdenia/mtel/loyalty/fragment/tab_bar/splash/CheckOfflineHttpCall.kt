/*
 * Fills a body with version and device fields through RequestFieldUtils.addHeaders, encrypts it
 * with encryptJson(true), and sends it through srv.checkOffline with the offline api-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.offline.CheckOfflineInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun SplashRepository.checkOfflineHttpCall(): Response<ApiResponse<CheckOfflineInfo>> {
    val params = JsonObject().apply {
        // For "4.19.0" the split yields 4, 19 and 0, which is size 3, so take(3) joins them back
        // to "4.19.0"; a name with fewer parts is sent as it stands.
        val versionParts = "4.19.0".split(".")
        // Sends at most the first three parts of the version name
        RequestFieldUtils.addHeaders(
            this,
            "appVer",
            if ("4.19.0".split(".").size >= 3) versionParts.take(3).joinToString(".") else "4.19.0",
            1,
            "deviceType",
        )
    }
    val param = params.encryptJson(true)
    val authHeaders = apiManager.getApiKeyHeadersOffline()
    return srv.checkOffline(authHeaders, param)
}
