/*
 * Builds a JSON body from the member id and the requested module id, passes it through encryptJson
 * with isOffline false, and sends it with API-key headers via service.getExploreViewModule.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson

suspend fun ExploreRepository.exploreViewModuleRequest(
    moduleId: Int
) = JsonObject().apply {
    addProperty("member_id", memberIdProvider.getMemberId())
    addProperty("module_id", moduleId)
}.encryptJson(isOffline = false).let {
    // The headers are fetched after the body is built, so the member id lookup runs first.
    apiManager.getApiKeyHeaders("").let { map ->
        service.getExploreViewModule(map, it)
    }
}
