/*
 * Collects the member, token, guide, apply flag and event chain ids into one JsonObject, encrypts
 * it, and posts it with API key headers, returning the unparsed Retrofit response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.member_event.EventChainIds
import network.ApiResponse
import retrofit2.Response

suspend fun MainRepository.giveCoinByGuideOrSkipMissionCall(
    guideId: Int,
    isApply: Int,
    chainIds: EventChainIds
): Response<ApiResponse<Unit>> {

    val params = JsonObject()
    params.addProperty("member_id", memberId)
    // The token is read on every call rather than captured, so a repeated call sends whatever
    // token apiManager holds at that moment.
    params.addProperty("access_token", apiManager.getAccessToken2())
    params.addProperty("guide_id", guideId)
    params.addProperty("is_apply", isApply)
    // 追加 event_id 相關參數
    params.addProperty("event_id", chainIds.eventId)
    params.addProperty("root_event_id", chainIds.rootEventId)
    params.addProperty("parent_event_id", chainIds.parentEventId)

    val encryptData = params.encryptJson(false)

    val headerKey = apiManager.getApiKeyHeaders("")
    return service.giveCoinByGuide(headerKey, encryptData)
}
