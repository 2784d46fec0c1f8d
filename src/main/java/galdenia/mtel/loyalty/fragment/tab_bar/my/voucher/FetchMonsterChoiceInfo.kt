/*
 * Sends memberId and the transaction number, passed through encryptJson, with API-key headers to
 * service.getMonsterChoiceInfo and returns the unparsed Retrofit response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.voucher.MonsterChoiceInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun VoucherRepository.fetchMonsterChoiceInfo(tranNo: Long): Response<ApiResponse<MonsterChoiceInfo>> {
    val request = JsonObject().apply {
        addProperty("member_id", memberId)
        addProperty("tran_no", tranNo)
    }
    // The request has the same two fields as in fetchRandomChoice; only the service call differs.
    val query = encryptJson(request, false)
    val header = apiManager.getApiKeyHeaders("")
    return service.getMonsterChoiceInfo(header, query)
}
