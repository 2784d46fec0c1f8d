/*
 * Hands the caller's HTTP lambda and ClearWinningInvPeriodResponseMapper to
 * ApiManager.executeRequest with the stored refresh counts and offline flag, and returns its
 * untyped result.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

class ClearWinningInvPeriodRequest(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<Unit?>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean,
) {
    suspend fun execute(): Any? {
        // The lambda is passed in without being run, and isOffline and null come after named
        // arguments by position, so they must keep executeRequest's parameter order.
        return manager.executeRequest(
            httpRequest,
            ClearWinningInvPeriodResponseMapper,
            tokenRefreshCount = tokenRefreshCount,
            authKeyRefreshCount = authKeyRefreshCount,
            isOffline,
            null,
        )
    }
}
