/*
 * Runs an invoice-detail request through ApiManager.executeRequest, passing the HTTP call, the
 * refresh counters, the offline flag and a null final argument unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_invoice_detail.InvoiceDetailData
import network.ApiResponse
import retrofit2.Response

suspend fun requestInvoiceDetail(manager: ApiManager, httpRequest: suspend () -> Response<ApiResponse<InvoiceDetailData>>, tokenRefreshCount: Int, authKeyRefreshCount: Int, isOffline: Boolean): Any? {
    return manager.executeRequest(
            httpRequest,
            { apiResponse, offline ->
                ServiceFactoryHelper.create(offline, apiResponse, "apiResponse", InvoiceDetailData::class.java)
            },
            tokenRefreshCount,authKeyRefreshCount, isOffline, null)
}
