/*
 * Sends a profile edit: the member id, access token, field key and new value go into one JSON
 * object, encryptJson turns it into the body for service.editProfile, and the raw Retrofit
 * response is returned unchecked.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import network.ApiResponse
import kotlin.Unit
import retrofit2.Response

suspend fun MoreV2Repository.editMemberProfileBody(type: String, newValue: String): Response<ApiResponse<Unit>> {
    // Request body naming the profile field to change and its new value
    val json = JsonObject().apply {
        addProperty("member_id", memberIdProvider.getMemberId())
        addProperty("access_token", apiManager.getAccessToken2())
        addProperty("info_key", type)
        addProperty("info_value", newValue)
    }
    // Encryption runs after the apply block, so every property must be added there first.
    val params = json.encryptJson(false)
    return service.editProfile(
        header = apiManager.getApiKeyHeaders(""),
        body = params
    )
}
