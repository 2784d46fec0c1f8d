/*
 * Runs the bind-carrier call as a suspend task. invoke hands the stored request lambda, the shared
 * BindCarrierResponseMapper, both refresh counts and the offline flag to
 * ApiManager.executeRequest, and returns its nullable Boolean.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.CoroutineScope
import network.ApiResponse
import retrofit2.Response

class BindCarrierWithoutCodeIoTask(
    private val apiManager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<Boolean>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean
) : suspend (CoroutineScope) -> Boolean? {
    override suspend fun invoke(scope: CoroutineScope): Boolean? {
        return apiManager.executeRequest(
            httpRequest,
            BindCarrierResponseMapper.instance,
            tokenRefreshCount,
            authKeyRefreshCount,
            isOffline,
            null
        )
    }
}
