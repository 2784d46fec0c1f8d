/*
 * Builds a JSON body holding the current member id, encrypts it with encryptJson, and sends it
 * through ApiService inside ApiManager.requestOnIoThread, returning what that wrapper yields. Both
 * requests use the same member id source and header helper.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.explore.MissionRecordInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_coin.GetMemberCoinInfo
import network.ApiService
import app.session.MemberIdProvider

class ExploreMissionRepository(
    private val memberIdProvider: MemberIdProvider,
    private val service: ApiService,
    private val apiManager: ApiManager
) {
    /**
     * baseOffset goes into the body unchanged as base_offset. The member id is read on every call
     * rather than cached here.
     */
    suspend fun getActCompleteList(baseOffset: Int): List<MissionRecordInfo> = apiManager.requestOnIoThread {
        val body = JsonObject().apply {
            addProperty("member_id", memberIdProvider.getMemberId())
            addProperty("base_offset", baseOffset)
        }.encryptJson(false)
        service.getActivityCompletionRecords(apiManager.getApiKeyHeaders(""), body)
    }

    /**
     * Follows the getActCompleteList flow, with member_id as the only body field.
     */
    suspend fun getMemberCoin(): GetMemberCoinInfo = apiManager.requestOnIoThread {
        val body = JsonObject().apply {
            addProperty("member_id", memberIdProvider.getMemberId())
        }.encryptJson(false)
        service.getMemberCoin(apiManager.getApiKeyHeaders(""), body)
    }
}
