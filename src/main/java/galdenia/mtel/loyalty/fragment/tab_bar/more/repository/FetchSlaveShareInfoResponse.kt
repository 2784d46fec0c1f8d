package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveInviteCode
import network.ApiResponse
import retrofit2.Response

/**
 * Requests the slave invite code for the current member.
 *
 * @return The raw response carrying the slave invite code.
 */


suspend fun MoreV2Repository.fetchSlaveShareInfoResponse():  Response<ApiResponse<SlaveInviteCode>> {
    // The request body carries only the member id, read from memberIdProvider on each call.
    val body = JsonObject().apply {
        addProperty("member_id", memberIdProvider.getMemberId())
    }

    // The service receives the result of encryptJson, not the plain JSON object.
    val encryptedBody = body.encryptJson(false)
    val token = apiManager.getApiKeyHeaders("")
    return service.getMonsterSlaveInviteCode(
        header = token,
        body = encryptedBody
    )
}
