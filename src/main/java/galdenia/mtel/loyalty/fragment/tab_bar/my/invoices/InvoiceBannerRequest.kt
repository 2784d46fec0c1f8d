package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1

/**
 * Parses the reply as a raw List, so element types are not checked here. Retry counts and the
 * offline flag pass through unchanged.
 */
suspend fun requestInvoiceBanners(manager: ApiManager, httpRequest: Function1<Continuation<*>, Any?>, tokenRefreshCount: Int, authKeyRefreshCount: Int, isOffline: Boolean): Any? {
    return manager.executeRequest(
            httpRequest,
            { apiResponse, offline ->
                ServiceFactoryHelper.create(offline, apiResponse, "apiResponse", List::class.java)
            },
            tokenRefreshCount, authKeyRefreshCount, isOffline, null)
}
