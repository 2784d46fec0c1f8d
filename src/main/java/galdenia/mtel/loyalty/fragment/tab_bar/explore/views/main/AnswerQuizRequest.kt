/*
 * Builds a JSON body from the current member id and the chosen quiz item, passes it through
 * encryptJson with isOffline false, and sends it with API-key headers via service.answerQuiz.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson

suspend fun ExploreRepository.answerQuizRequest(
    choiceId: Int
) = JsonObject().apply {
    addProperty("member_id", memberIdProvider.getMemberId())
    // The choiceId parameter is sent under the key quiz_items_id.
    addProperty("quiz_items_id", choiceId)
}.encryptJson(isOffline = false).let {
    apiManager.getApiKeyHeaders("").let { map ->
        service.answerQuiz(map, it)
    }
}
