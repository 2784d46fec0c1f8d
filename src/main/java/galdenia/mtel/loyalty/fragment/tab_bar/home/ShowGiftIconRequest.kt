/*
 * Builds the encrypted body for the gift-icon visibility query and posts it with API-key headers,
 * returning the raw Retrofit response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.gson.member.is_show_gift_icon.ShowGiftIconData
import network.ApiResponse
import retrofit2.Response

internal suspend fun HomeRepository.isShowGiftIconRequest(): Response<ApiResponse<ShowGiftIconData>> {
    val params = JsonObject().apply {
        // The repository's member_id is the only field in the body.
        addProperty("member_id", memberId)
    }.encryptJson(false)
    return service.isShowGiftIcon(apiManager.getApiKeyHeaders(""), params)
}
