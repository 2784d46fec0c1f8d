/*
 * Fetches one winner detail record by id, and that id is the only field in the encrypted JSON
 * body.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.store.StoreOpenDetailInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun StoreRepository.fetchWinnerDetail(id: Int): Response<ApiResponse<StoreOpenDetailInfo>> =
    JsonObject().let { params ->
        params.addProperty("id", id)
        // No member id or device type is added before encryption, which sets this body apart from
        // the other store requests.
        val requestJson = params.encryptJson(false)
        service.getWinnerDetail(apiManager.getApiKeyHeaders(""), requestJson)
    }
