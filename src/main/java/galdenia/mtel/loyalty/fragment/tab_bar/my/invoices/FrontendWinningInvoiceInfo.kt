/*
 * Requests the winning-invoice list for one invoice period. A JSON object with the member id and
 * the period is turned into a request body by ApiRequestHelper.buildGuideRequest, then sent
 * through the repository's service with API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.model.winning_receive.FrontendWinningInvoiceListInfo
import network.ApiResponse
import retrofit2.Response

suspend fun frontendWinningInvoiceInfo(repository: InvoiceRepository, invPeriod: String): Response<ApiResponse<FrontendWinningInvoiceListInfo>> {
    val newGson = GsonProvider.newGson(Unit)
    newGson.addProperty("member_id", repository.memberIdProvider.getMemberId())
    newGson.addProperty("inv_period", invPeriod)
    // The request body is built before the API key headers are fetched
    val requestBody = ApiRequestHelper.buildGuideRequest(repository.apiManager, newGson, "access_token", newGson, false)
    val service = repository.service
    // At runtime the cast checks only the Response class; its generic argument is not verified.
    return (service.getFrontendWinningInvoiceList(repository.apiManager.getApiKeyHeaders(""), requestBody)) as Response<ApiResponse<FrontendWinningInvoiceListInfo>>
}
