package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.model.home.FeedInvoiceResult
import network.ApiResponse
import retrofit2.Response

// Builds the member's request body with the access token and fetches the feed invoices.
internal suspend fun feedInvoicesResultRequest(r: HomeRepository): Response<ApiResponse<FeedInvoiceResult>> {
    val json = GsonProvider.newGson(Unit)
    json.addProperty("member_id", r.memberId)
    // json is passed twice, once before and once after "access_token"; only the returned map is
    // sent, not json itself.
    val requestMap = ApiRequestHelper.buildGuideRequest(r.apiManager, json, "access_token", json, false)
    return r.service.feedInvoices(r.apiManager.getApiKeyHeaders(""), requestMap)
}
