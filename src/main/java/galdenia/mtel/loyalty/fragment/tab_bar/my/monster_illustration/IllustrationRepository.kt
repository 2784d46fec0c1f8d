/*
 * Fetches the showroom monster list for one member: a request body carrying the member id is built
 * and sent through the API service inside the manager's IO-thread helper.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration

import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.model.monster_illustration.MonsterListInShowroomInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiService

class IllustrationRepository(
    val memberId: String,
    val service: ApiService,
    val apiManager: ApiManager
) {
    /**
     * The nullable result is whatever requestOnIoThread hands back from the service call.
     */
    suspend fun getMonsterList(): List<MonsterListInShowroomInfo>? =
        apiManager.requestOnIoThread {
            val params = GsonProvider.newGson(Unit)
            params.addProperty("member_id", memberId)
            val body = ApiRequestHelper.buildGuideRequest(apiManager, params, "access_token", params, false)
            service.getMonsterListInShowroom(apiManager.getApiKeyHeaders(""), body)
        }
}
