/*
 * Builds a cursor-paged request for the hot act list, pairing member_id with the caller's cursor
 * position and sort value, and returns the raw response from getPopularExplore.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.explore.ExploreHotActListResponse
import network.ApiResponse
import retrofit2.Response

suspend fun ExploreRepository.getExploreHotActListRequest(cursorId: Int, cursorSort: Int): Response<ApiResponse<ExploreHotActListResponse>> {
    val paramObject = JsonObject()
    val memberId = memberIdProvider.getMemberId()
    paramObject.addProperty("member_id", memberId)
    paramObject.addProperty("cursor_id", cursorId)
    paramObject.addProperty("cursor_sort", cursorSort)
    // The JSON is encrypted only after all three properties are set, so any added field must go
    // before encryptJson.
    val params = encryptJson(paramObject, false)
    val headers = apiManager.getApiKeyHeaders("")
    return service.getPopularExplore(headers, params)
}
