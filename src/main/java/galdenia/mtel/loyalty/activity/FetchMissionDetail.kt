/*
 * Requests a mission's detail by member id and act_id. Unlike the other fetches here, it builds
 * its payload with ApiRequestHelper.buildGuideRequest instead of encryptJson.
 */
package galdenia.mtel.loyalty.activity

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.activity_description.ActivityDetailInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun RequestContext.fetchMissionDetail(actId: Int): Response<ApiResponse<ActivityDetailInfo>> {
    val gson =
        JsonObject().apply {
            addProperty("member_id", memberIdProvider.getMemberId())
            addProperty("act_id", actId)
        }
    // The same gson object is passed as both the second and fourth argument, with the key
    // "access_token" and false.
    val encryptedGson = ApiRequestHelper.buildGuideRequest(apiManager, gson, "access_token", gson, false)
    val headers = apiManager.getApiKeyHeaders("")
    return service.getActivityDescription(headers, encryptedGson)
}
