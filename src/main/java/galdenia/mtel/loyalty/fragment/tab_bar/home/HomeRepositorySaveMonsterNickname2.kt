package galdenia.mtel.loyalty.fragment.tab_bar.home

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import network.ApiResponse
import retrofit2.Response

class HomeRepositorySaveMonsterNickname2(
    private val repository: HomeRepository,
    val monsterId: Int,
    val nickname: String
) {
    /**
     * params stays a plain object and goes through encryptJson only as the call argument. The
     * nickname is sent as given, empty included.
     */
    suspend fun invoke(): Response<ApiResponse<Unit>> {
        val params = JsonObject().apply {
            RequestFieldUtils.addHeaders(this, "member_id", repository.memberId, monsterId, "monster_id")
            addProperty("nickname", nickname)
            addProperty("access_token", repository.apiManager.getAccessToken2())
        }
        return repository.service.updateMonsterNickname(
            repository.apiManager.getApiKeyHeaders(""),
            params.encryptJson(false)
        )
    }
}
