package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.decryptJson
import network.ApiResponse
import kotlin.Unit
import retrofit2.Response

suspend fun MoreV2Repository.editMemberProfileBody(type: String, newValue: String): Response<ApiResponse<Unit>> {
    // Request body naming the profile field to change and its new value
    val json = GsonProvider.newGson(Unit).apply {
        // The member id and access token are read when the body is built.
        addProperty("member_id", memberIdProvider.getMemberId())
        addProperty("access_token", apiManager.getAccessToken2())
        addProperty("info_key", type)
        addProperty("info_value", newValue)
    }
    // Every property must be added before this call, or it will not reach editProfile.
    val params = json.decryptJson(false)
    return service.editProfile(
        apiKeyHeaders = apiManager.getApiKeyHeaders(""),
        params = params
    )
}
