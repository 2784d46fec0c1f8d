/*
 * Builds the request for the member's in-progress explore acts at a given offset, and returns the
 * raw Retrofit response without unwrapping it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.explore.ExploreActItem
import network.ApiResponse
import retrofit2.Response

suspend fun ExploreRepository.getExploreActInProgressListRequest(baseOffset: Int): Response<ApiResponse<List<ExploreActItem>>> {
    val paramObject = JsonObject()
    val memberId = memberIdProvider.getMemberId()
    paramObject.addProperty("member_id", memberId)
    // The caller's baseOffset is sent unchanged under base_offset, and no range check happens
    // here.
    paramObject.addProperty("base_offset", baseOffset)
    val params = encryptJson(paramObject, false)
    val headers = apiManager.getApiKeyHeaders("")
    return service.getInProgressExploreActs(headers, params)
}
