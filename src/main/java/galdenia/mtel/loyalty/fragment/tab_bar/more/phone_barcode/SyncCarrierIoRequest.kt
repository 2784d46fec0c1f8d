/*
 * Request wrapper for a call whose body holds a Boolean. It hands the call, the shared
 * SyncCarrierResponseParser, both refresh counts and the offline flag to
 * ApiManager.executeRequest.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.CoroutineScope
import network.ApiResponse
import retrofit2.Response

class SyncCarrierIoRequest(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<Boolean>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The single parser from the companion object is reused for every request.
        val parser = SyncCarrierResponseParser.instance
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
