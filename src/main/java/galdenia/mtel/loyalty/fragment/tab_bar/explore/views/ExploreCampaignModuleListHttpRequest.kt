/*
 * Builds the body for one page of a campaign's module list and posts it through the repository's
 * service, returning the raw Retrofit response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.explore.ExploreCampaignZoneResponse
import network.ApiResponse
import retrofit2.Response

internal suspend fun ExploreCampaignRepository.campaignModuleListHttpRequest(
    campaignId: Int,
    offset: Int,
): Response<ApiResponse<ExploreCampaignZoneResponse>> {
    // run yields encryptJson's result, so that value, not the plain JsonObject, becomes the body.
    val requestBody = JsonObject().run {
        addProperty("member_id",memberIdProvider.getMemberId())
        addProperty("explore_category_id",campaignId)
        addProperty("base_offset",offset)
        encryptJson(json = this, false)
    }
    return service.getExploreCampaignZone(
        header = apiManager.getApiKeyHeaders(""),
        body = requestBody
    )
}
