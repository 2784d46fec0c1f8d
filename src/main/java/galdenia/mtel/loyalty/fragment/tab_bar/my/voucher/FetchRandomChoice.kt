/*
 * Sends memberId and the transaction number through encryptJson to service.randomChoice with
 * API-key headers, returning the raw response without parsing it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.voucher.RandomChoiceResult
import network.ApiResponse
import retrofit2.Response

internal suspend fun VoucherRepository.fetchRandomChoice(tranNo: Long): Response<ApiResponse<RandomChoiceResult>> {
    val request = JsonObject().apply {
        addProperty("member_id", memberId)
        addProperty("tran_no", tranNo)
    }
    // The second argument to encryptJson is false here, as in the other monster-choice request
    // builders.
    val query = encryptJson(request, false)
    val header = apiManager.getApiKeyHeaders("")
    return service.randomChoice(header, query)
}
