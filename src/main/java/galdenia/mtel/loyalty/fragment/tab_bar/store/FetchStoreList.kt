/*
 * Requests one page of stores for a section. The member id, access token, device type, section id
 * and offset go into a JSON body, which is encrypted and sent to getStoreListV3.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3.StoreListInfoV3
import network.ApiResponse
import retrofit2.Response

internal suspend fun StoreRepository.fetchStoreList(sectionId: Int, baseOffset: Int): Response<ApiResponse<StoreListInfoV3>> =
    JsonObject().let { params ->
        params.addProperty("member_id", memberId)
        params.addProperty("access_token", apiManager.getAccessToken2())
        params.addProperty("device_type", "android")
        params.addProperty("section_id", sectionId)
        // baseOffset is sent as given, and no range check is made here.
        params.addProperty("base_offset", baseOffset)
        val requestJson = params.encryptJson(false)
        service.getStoreListV3(apiManager.getApiKeyHeaders(""), requestJson)
    }
