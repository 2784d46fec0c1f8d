/*
 * Fetches a member's unconfirmed eggs and sends a hatch choice for one of them through ApiService.
 * Each method builds a JsonObject keyed by the stored memberId and runs it through
 * encryptJson(false). It then hands a request lambda and a response mapper to
 * apiManager.executeRequest on the IO dispatcher.
 */
package galdenia.mtel.loyalty.widgets.dialog.data

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import network.ApiService
import retrofit2.Response

class AnimationEggsRepository constructor(
    private val memberId: String,
    private val service: ApiService,
    private val apiManager: ApiManager,
) {

    suspend fun getNotConfirmedEggsV2(): List<NotConfirmedEgg> {
        // The call is wrapped in a suspend lambda, so executeRequest is the one that invokes it,
        // and the params and headers are rebuilt each time it does.
        val httpRequest: suspend () -> Response<ApiResponse<List<NotConfirmedEgg>>> = {
            val params = JsonObject().apply {
                addProperty("member_id", memberId)
            }.encryptJson(false)
            service.getNotConfirmedEggs(
                apiManager.getApiKeyHeaders(""),
                params,
            )
        }
        // The returned list is whatever NotConfirmedEggsResponseMapper produces from the response.
        return withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                httpRequest = httpRequest,
                responseParser = NotConfirmedEggsResponseMapper,
                0,
                0,
                false,
                null,
            )
        }
    }

    /**
     * The Boolean from HatchMonsterResponseMapper is not returned, so the caller gets no success
     * value from this method.
     */
    suspend fun hatchMonsterV2(eggOwnerId: Int, selectTheMonster: Boolean) {
        val httpRequest: suspend () -> Response<ApiResponse<Boolean>> = {
            val params = JsonObject().apply {
                addProperty("member_id", memberId)
                addProperty("egg_owner_id", eggOwnerId)
                addProperty("select_the_monster", selectTheMonster)
            }.encryptJson(false)
            service.hatchMonster(
                apiManager.getApiKeyHeaders(""),
                params,
            )
        }
        withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                httpRequest = httpRequest,
                responseParser = HatchMonsterResponseMapper,
                0,
                0,
                false,
                null,
            )
        }
    }

}
