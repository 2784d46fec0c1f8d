/*
 * Wraps a prepared HTTP call and runs it through ApiManager.executeRequest with
 * CarrierPwdStatusParser, forwarding the token and auth-key refresh counts and the offline flag.
 * The call yields Unit, so no payload comes back to the caller.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal class CarrierPwdStatusRequest(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean,
) {
    /**
     * 發票 - 手機條碼綁定 - 記錄用戶點選過顯示密碼狀態
     */
    suspend operator fun invoke(): Unit =
        manager.executeRequest(
            httpRequest = httpRequest,
            responseParser = CarrierPwdStatusParser,
            tokenRefreshCount = tokenRefreshCount,
            authKeyRefreshCount = authKeyRefreshCount,
            isOffline = isOffline,
            null,
        )
}
