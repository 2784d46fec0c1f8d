package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.explore.ExploreEntriesResponse
import network.ApiResponse
import retrofit2.Response

/**
 * Only member_id is sent. The JSON goes through encryptJson with false before it reaches the
 * service call.
 */
suspend fun ExploreRepository.getExploreEntriesRequest(): Response<ApiResponse<ExploreEntriesResponse>> {
    val paramObject = JsonObject()
    val memberId = memberIdProvider.getMemberId()
    paramObject.addProperty("member_id", memberId)
    val params = encryptJson(paramObject, false)
    val headers = apiManager.getApiKeyHeaders("")
    return service.getExploreEntries(headers, params)
}
