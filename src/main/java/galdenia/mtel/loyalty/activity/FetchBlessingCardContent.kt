package galdenia.mtel.loyalty.activity

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list.PostCardContentData
import network.ApiResponse
import retrofit2.Response

/**
 * The body holds the current member id and blessingId. The service gets the output of
 * encryptJson(false), not the raw object.
 */
internal suspend fun RequestContext.fetchBlessingCardContent(blessingId: Int): Response<ApiResponse<PostCardContentData>> {
    val gson =
        JsonObject().apply {
            addProperty("member_id", memberIdProvider.getMemberId())
            addProperty("blessing_id", blessingId)
        }
    val encryptedGson = gson.encryptJson(false)
    val headers = apiManager.getApiKeyHeaders("")
    return service.getBlessingCardContent(headers, encryptedGson)
}
