package galdenia.mtel.loyalty.activity

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.decryptJson
import galdenia.mtel.loyalty.model.home.GetMemberWinningInvoiceStatus
import network.ApiResponse
import retrofit2.Response

/**
 * Takes no input. The body carries only the current member id and is passed through
 * decryptJson(false).
 */
internal suspend fun RequestContext.fetchMemberWinningInvoiceStatus(): Response<ApiResponse<GetMemberWinningInvoiceStatus>> {
    val gson =
        JsonObject().apply {
            addProperty("member_id", memberIdProvider.getMemberId())
        }
    val encryptedGson = gson.decryptJson(false)
    val headers = apiManager.getApiKeyHeaders("")
    return service.getMemberWinningInvoiceStatus(headers, encryptedGson)
}
