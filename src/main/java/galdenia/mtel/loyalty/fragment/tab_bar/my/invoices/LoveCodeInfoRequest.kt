/*
 * Builds the love-code list request. An empty JsonObject goes through encryptJson and is sent with
 * API-key headers from the repository's ApiManager to the service's getLoveCodeList.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_love_code_list.LoveCodeInfo
import network.ApiResponse
import retrofit2.Response

suspend fun fetchLoveCodeInfo(
    repository: InvoiceRepository
): Response<ApiResponse<List<LoveCodeInfo>>> {
    // The request has no fields of its own, so the body starts empty.
    val json = encryptJson(JsonObject(), false)
    val headers = repository.apiManager.getApiKeyHeaders("")
    return repository.service.getLoveCodeList(headers, json)
}
