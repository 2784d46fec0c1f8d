package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import network.ApiResponse
import retrofit2.Response

internal suspend fun ExploreCampaignRepository.exploreViewModuleHttpRequest(
    moduleId: Int
): Response<ApiResponse<Any>> {
    // The request body is whatever encryptJson returns for this object, so both properties must be
    // added before that call.
    val requestBody = JsonObject().run {
        addProperty("member_id",memberIdProvider.getMemberId())
        addProperty("module_id",moduleId)
        encryptJson(json = this, false)
    }
    return service.getExploreViewModule(
        header = apiManager.getApiKeyHeaders(""),
        body = requestBody
    )
}
