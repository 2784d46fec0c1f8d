/*
 * Builds the body for one page of the quiz list, with member id and offset, and posts it through
 * the repository's service using API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.explore.ExploreQuizListItem
import network.ApiResponse
import retrofit2.Response

internal suspend fun ExploreCampaignRepository.quizModuleResponse(
    offset: Int
): Response<ApiResponse<List<ExploreQuizListItem>>> {
    val requestBody = JsonObject().run {
        addProperty("member_id",memberIdProvider.getMemberId())
        addProperty("base_offset",offset)
        // Its return value, not the JsonObject, is the body sent.
        encryptJson(json = this, false)
    }
    return service.getExploreQuizList(
        header = apiManager.getApiKeyHeaders(""),
        body = requestBody
    )
}
