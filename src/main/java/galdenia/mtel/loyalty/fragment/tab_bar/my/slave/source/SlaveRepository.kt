/*
 * Fetches member data from the API off the caller's thread: a list parsed as SlaveListInfo and
 * invite-code info parsed as ShareInviteCodeInfo. Each suspend method builds a JSON object holding
 * only the current member id and encrypts it with encryptJson. It then sends the result with API
 * key headers through the service inside apiManager.executeRequest, whose second lambda parses the
 * raw response with ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave.source

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.slave.ShareInviteCodeInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveListInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService
import app.session.MemberIdProvider

/**
 * Keeps no mutable state of its own beyond the three injected collaborators.
 */
class SlaveRepository(
    private val memberIdProvider: MemberIdProvider,
    private val service: ApiService,
    private val apiManager: ApiManager
) {
    /**
     * Switches to Dispatchers.IO for the request and parsing; the return type is inferred from
     * executeRequest.
     */
    suspend fun getMonsterSlaveList() = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            {
                val originJson = JsonObject().apply {
                    // The member id is read each time the request lambda runs, not cached when the
                    // repository is built.
                    addProperty("member_id", memberIdProvider.getMemberId())
                }
                // The service receives encryptJson's result as the body, not originJson itself.
                val encryptJsonInfo = encryptJson(originJson, false)
                service.getMonsterSlaveList(apiManager.getApiKeyHeaders(""), encryptJsonInfo)
            },
            { apiResponse, flag ->
                ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", SlaveListInfo::class.java)
            },
            // no token or auth-key refresh retries, online request
            0, 0, false, null
        )
    }

    /**
     * Same flow as getMonsterSlaveList, differing only in the endpoint called and the class parsed
     * into.
     */
    suspend fun getShareInviteCodeInfo() = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            {
                val originJson = JsonObject().apply {
                    addProperty("member_id", memberIdProvider.getMemberId())
                }
                val encryptJsonInfo = encryptJson(originJson, false)
                service.getSharingInviteCode(apiManager.getApiKeyHeaders(""), encryptJsonInfo)
            },
            { apiResponse, flag ->
                ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", ShareInviteCodeInfo::class.java)
            },
            // no token or auth-key refresh retries, online request
            0, 0, false, null
        )
    }
}
