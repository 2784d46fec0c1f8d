/*
 * Builds the paged feed-invoice-list request from the member id, the current access token and a
 * base offset. The JSON is encrypted and sent through service.getFeedInvoiceList.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.home.FeedInvoiceListResult
import network.ApiResponse
import retrofit2.Response

suspend fun HomeRepository.getFeedInvoiceListRequest(offset: Int): Response<ApiResponse<FeedInvoiceListResult>> {
    val jsonParams: JsonObject = GsonProvider.newGson(Unit)

    jsonParams.addProperty("member_id", memberId)
    jsonParams.addProperty("access_token", apiManager.getAccessToken2())
    // The offset is sent unchanged, so the caller alone picks where the page starts. No range
    // check is done here.
    jsonParams.addProperty("base_offset", offset)

    val encryptedParams = jsonParams.encryptJson(false)

    return service.getFeedInvoiceList(apiManager.getApiKeyHeaders(""), encryptedParams)
}
