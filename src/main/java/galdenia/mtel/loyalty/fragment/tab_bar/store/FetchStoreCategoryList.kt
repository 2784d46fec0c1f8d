/*
 * Sends the store category list request: a JSON body holding the member id and device type is
 * encrypted and posted with API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_category_list.SecionListInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun StoreRepository.fetchStoreCategoryList(): Response<ApiResponse<List<SecionListInfo>>> =
    JsonObject().let { params ->
        params.addProperty("member_id", memberId)
        params.addProperty("device_type", "android")
        // encryptJson runs only after both fields are set, so the encrypted body carries both.
        val requestJson = params.encryptJson(false)
        service.getStoreCategoryList(apiManager.getApiKeyHeaders(""), requestJson)
    }
