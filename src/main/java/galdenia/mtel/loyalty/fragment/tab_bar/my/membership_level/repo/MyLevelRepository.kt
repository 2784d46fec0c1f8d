/*
 * Fetches a member's experience data (a detail list, summary info and chart data) from a remote
 * service through ApiService. Each suspend call builds its body from memberId, then runs the
 * service request inside apiManager.requestOnIoThread with headers from
 * apiManager.getApiKeyHeaders(""). The three calls share only the constructor values, and the
 * shown code needs no order between them.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.repo

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.membership_level.MemExpCharts
import galdenia.mtel.loyalty.model.membership_level.MyExpDetail
import galdenia.mtel.loyalty.model.membership_level.MyExpInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiService

/**
 * memberId is fixed when the repository is built, so one instance serves only that member, and
 * another member needs a new repository.
 */
class MyLevelRepository(
    private val memberId: String,
    private val service: ApiService,
    private val apiManager: ApiManager
) {
    suspend fun getExpDetailList(): List<MyExpDetail> = apiManager.requestOnIoThread {
        // The body carries only member_id and goes through encryptJson(false) before sending;
        // getExpInfo and getMemExpCharts build theirs the same way.
        val params = JsonObject().apply { addProperty("member_id", memberId) }.encryptJson(false)
        service.getMyExpDetail(apiManager.getApiKeyHeaders(""), params)
    }

    suspend fun getExpInfo(): MyExpInfo = apiManager.requestOnIoThread {
        val params = JsonObject().apply { addProperty("member_id", memberId) }.encryptJson(false)
        service.getMyExp(apiManager.getApiKeyHeaders(""), params)
    }

    suspend fun getMemExpCharts(): MemExpCharts = apiManager.requestOnIoThread {
        val params = JsonObject().apply { addProperty("member_id", memberId) }.encryptJson(false)
        service.getMemExpCharts(apiManager.getApiKeyHeaders(""), params)
    }
}
