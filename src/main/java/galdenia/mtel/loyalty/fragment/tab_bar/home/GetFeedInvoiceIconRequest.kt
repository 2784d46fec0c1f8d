/*
 * Builds the feed-invoice-icon request from a JSON body that holds only the member id.
 * ApiRequestHelper.buildGuideRequest turns it into encrypted params with an access_token key, and
 * service.getFeedInvoiceIcon sends them.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.model.home.FeedInvoiceIconInfo
import network.ApiResponse
import retrofit2.Response

suspend fun HomeRepository.getFeedInvoiceIconRequest(): Response<ApiResponse<FeedInvoiceIconInfo>> {
    val jsonParams: JsonObject = GsonProvider.newGson(Unit)
    val appendKey = "member_id"

    jsonParams.addProperty(appendKey, memberId)

    // The same jsonParams object fills two argument positions here.
    val encryptedParams = ApiRequestHelper.buildGuideRequest(apiManager, jsonParams, "access_token", jsonParams, false)

    return service.getFeedInvoiceIcon(apiManager.getApiKeyHeaders(""), encryptedParams)
}
