package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListData
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1

/**
 * The reply is mapped through ServiceFactoryHelper.create as InvoiceListData. Token and auth-key
 * refresh counts and the offline flag go to executeRequest unchanged.
 */
suspend fun requestInvoiceList(manager: ApiManager, httpRequest: Function1<Continuation<*>, Any?>, tokenRefreshCount: Int, authKeyRefreshCount: Int, isOffline: Boolean): Any? {
    return manager.executeRequest(
            httpRequest,
            { apiResponse, offline ->
                ServiceFactoryHelper.create(offline, apiResponse, "apiResponse", InvoiceListData::class.java)
            },
            tokenRefreshCount, authKeyRefreshCount, isOffline, null)
}
