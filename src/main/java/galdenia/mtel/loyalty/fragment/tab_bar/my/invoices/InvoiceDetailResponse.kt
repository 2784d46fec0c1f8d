/*
 * Requests the detail of one invoice, identified by its source code and id, as an encrypted JSON
 * body posted to getInvoiceDetail with API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_invoice_detail.InvoiceDetailData
import network.ApiResponse
import retrofit2.Response

suspend fun invoiceDetailResponse(repository: InvoiceRepository, invSource: Int, invId: Long): Response<ApiResponse<InvoiceDetailData>> {
    val newGson = GsonProvider.newGson(Unit)
    newGson.addProperty("inv_source", invSource)
    newGson.addProperty("inv_id", invId)
    // No member id is added here, so the body carries only the two invoice keys.
    val requestBody = encryptJson(newGson, false)
    val service = repository.service
    return (service.getInvoiceDetail(repository.apiManager.getApiKeyHeaders(""), requestBody)) as Response<ApiResponse<InvoiceDetailData>>
}
