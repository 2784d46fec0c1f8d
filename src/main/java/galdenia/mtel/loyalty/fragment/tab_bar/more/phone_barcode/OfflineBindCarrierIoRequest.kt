/*
 * Wraps the offline bind HTTP call so ApiManager.executeRequest runs it with
 * parseOfflineBindCarrier as the parser, along with the given token and auth-key refresh counts
 * and the offline flag.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.CoroutineScope
import network.ApiResponse
import retrofit2.Response

class OfflineBindCarrierIoRequest(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The parser is passed as a function reference, and the last executeRequest argument is
        // always null here.
        val parser = ::parseOfflineBindCarrier
        return manager.executeRequest(
            httpRequest,
            parser,
            tokenRefreshCount,
            authKeyRefreshCount,
            isOffline,
            null
        )
    }
}
