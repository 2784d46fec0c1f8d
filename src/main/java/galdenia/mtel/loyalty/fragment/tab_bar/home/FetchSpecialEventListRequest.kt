/*
 * Adds a special-event-list fetch to HomeRepository. requestSpecialEventList builds a JSON body
 * holding member_id, runs it through encryptJson and calls the service with API-key headers.
 * fetchSpecialEventList runs that call through apiManager.executeRequest on the IO dispatcher.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.home.SpecialEventListInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

private suspend fun HomeRepository.requestSpecialEventList() : Response<ApiResponse<SpecialEventListInfo>> {
    val gson = GsonProvider.newGson(Unit)
    gson.addProperty("member_id", memberId)
    val jsonObject = gson.encryptJson(false)
    val headers = apiManager.getApiKeyHeaders("")
    return service.getSpecialEventList(headers, jsonObject)
}

/**
 * The request builder is handed over as a lambda, so executeRequest decides when it runs.
 */
suspend fun HomeRepository.fetchSpecialEventList() = withContext(Dispatchers.IO) {
    apiManager.executeRequest(
        { requestSpecialEventList() },
        FetchSpecialEventListResponseMapper,
        0,
        0,
        false,
        null
    )
}
