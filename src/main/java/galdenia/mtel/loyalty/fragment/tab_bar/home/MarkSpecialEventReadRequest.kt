/*
 * Builds the encrypted body that marks one special event as read for the current member, then
 * posts it with API-key headers and returns the raw Retrofit response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import network.ApiResponse
import retrofit2.Response

internal suspend fun HomeRepository.markSpecialEventReadRequest(eventId: Int): Response<ApiResponse<Unit>> {
    val params = JsonObject().apply {
        // Filling in member_id and event_id is delegated to RequestFieldUtils.addHeaders, which
        // runs before the object is encrypted.
        RequestFieldUtils.addHeaders(this, "member_id", memberId, eventId, "event_id")
    }.encryptJson(false)
    return service.markSpecialEventRead(apiManager.getApiKeyHeaders(""), params)
}
