/*
 * Builds and sends the request to open a box. A JsonObject is passed to
 * RequestFieldUtils.addHeaders with memberId and type, and box_id is added. The result of
 * encryptJson(false) on that object goes to service.openMultiBox with the API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox.MultiBoxInfo
import network.ApiResponse
import retrofit2.Response

class HomeRepositoryOpenVipBox2(
    private val repository: HomeRepository,
    private val type: Int,
    private val boxId: Int
) {
    suspend fun invoke() : Response<ApiResponse<MultiBoxInfo>> {
        // The request body is built before the headers are fetched
        val body = JsonObject().apply {
            RequestFieldUtils.addHeaders(this, "member_id", repository.memberId, type, "open_type")
            addProperty("box_id", boxId)
        }.run { this.encryptJson(false) }
        // The Response is returned as is, with no status or body check here.
        return repository.service.openMultiBox(repository.apiManager.getApiKeyHeaders(""), body)
    }
}
