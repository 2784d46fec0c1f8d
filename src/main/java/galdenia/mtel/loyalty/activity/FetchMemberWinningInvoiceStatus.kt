package galdenia.mtel.loyalty.activity

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.home.GetMemberWinningInvoiceStatus
import network.ApiResponse
import retrofit2.Response

/**
 * Takes no input. The body carries only the current member id and is passed through
 * encryptJson(false).
 */
internal suspend fun RequestContext.fetchMemberWinningInvoiceStatus(): Response<ApiResponse<GetMemberWinningInvoiceStatus>> {
    val gson =
        JsonObject().apply {
            addProperty("member_id", memberIdProvider.getMemberId())
        }
    val encryptedGson = gson.encryptJson(false)
    val headers = apiManager.getApiKeyHeaders("")
    return service.getMemberWinningInvoiceStatus(headers, encryptedGson)
}
