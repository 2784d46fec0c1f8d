package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.home.GetMemberWinningInvoiceStatus
import network.ApiResponse
import retrofit2.Response

internal suspend fun HomeRepository.getMemberWinningInvoiceStatusRequest(): Response<ApiResponse<GetMemberWinningInvoiceStatus>> {

    val body = GsonProvider.newGson(Unit)
    body.addProperty("member_id", memberId)

    // The service receives encryptJson's result built from body, so every property must be added
    // before this call.
    val req = body.encryptJson(false)

    return service.getMemberWinningInvoiceStatus(
        header = apiManager.getApiKeyHeaders(""),
        body = req
    )
}
