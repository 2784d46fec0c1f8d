/*
 * Fetches a member's invoice list for one period. fetchInvoiceList builds and sends the HTTP
 * request. requestInvoiceList wraps such a call in ApiManager.executeRequest, with a converter
 * that reads the response as InvoiceListData, and passes the refresh counters and offline flag
 * through.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListData
import android.content.Context
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.method.api.AppPrefs
import network.ApiResponse
import retrofit2.Response

suspend fun requestInvoiceList(manager: ApiManager, httpRequest: suspend () -> Response<ApiResponse<InvoiceListData>>, tokenRefreshCount: Int, authKeyRefreshCount: Int, isOffline: Boolean): Any? {
    return manager.executeRequest(
            httpRequest,
            { apiResponse, offline ->
                ServiceFactoryHelper.create(offline, apiResponse, "apiResponse", InvoiceListData::class.java)
            },
            tokenRefreshCount, authKeyRefreshCount, isOffline, null)
}

/**
 * Builds the invoice-list body, passes it through encryptJson and sends it with API-key headers.
 * The offset parameter goes out as base_offset.
 */
suspend fun fetchInvoiceList(
    repository: InvoiceRepository,
    invPeriod: String,
    offset: Int,
    cardNo: String,
    cardType: String,
    context: Context,
    invSource: String,
    isSyncCarrier: Boolean,
    showQmonNotice: Boolean
): Response<ApiResponse<InvoiceListData>> {
    val body = GsonProvider.newGson(Unit).apply {
        addProperty("member_id", repository.memberIdProvider.getMemberId())
        // The key here is invperiod, while the winning-invoice request uses inv_period.
        addProperty("invperiod", invPeriod)
        addProperty("base_offset", offset)
        // The access token is read when the body is built and travels inside the encrypted body,
        // separate from the API-key headers.
        addProperty("access_token", repository.apiManager.getAccessToken2())
        addProperty("card_no", cardNo)
        addProperty("card_type", cardType)
        // The phone barcode is read from AppPrefs through the given context on each call.
        addProperty("barcode", AppPrefs.getPhoneBarcode(context))
        addProperty("inv_source", invSource)
        addProperty("is_sync_carrier", isSyncCarrier)
        // Fields added by RequestFieldUtils.addHeaders go into the same body, so encryptJson below
        // also handles them.
        RequestFieldUtils.addHeaders(this, "app_ver", "4.19.0", 1, "device_type")
        addProperty("show_qmon_notice", showQmonNotice)
    }
    val json = encryptJson(body, false)
    val headers = repository.apiManager.getApiKeyHeaders("")
    // The service result is returned directly, without the cast the other request builders use.
    return repository.service.getMemberInvoiceList(headers, json)
}
