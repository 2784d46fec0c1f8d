/*
 * Fetches an NPIdentification through ApiManager. The caller supplies the Retrofit call as a
 * suspend lambda, and executeRequest runs it on the IO dispatcher with
 * GetIdentificationsResponseMapper turning the ApiResponse into the result.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.model.niq_barcode.NPIdentification
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.getIdentifications(
    httpRequest: suspend () -> Response<ApiResponse<NPIdentification>>,
    tokenRefreshCount: Int = 0,
    authKeyRefreshCount: Int = 0,
    isOffline: Boolean = false
): NPIdentification? {
    // withContext suspends the caller until executeRequest returns, so a caller on the main thread
    // gets the value directly.
    return withContext(Dispatchers.IO) {
        executeRequest(
            httpRequest,
            GetIdentificationsResponseMapper,
            tokenRefreshCount,
            authKeyRefreshCount,
            isOffline,
            null
        )
    }
}
