/*
 * Hands the caller's HTTP lambda and DeleteMemberInvoiceResponseMapper to
 * ApiManager.executeRequest with the stored refresh counts and offline flag.
 * DeleteMemberInvoiceCall.execute returns the matching Response type.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

class DeleteMemberInvoiceRequest(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean,
) {
    suspend fun execute(): Any? {
        // isOffline and null are passed by position, so they must keep executeRequest's parameter
        // order.
        return manager.executeRequest(
            httpRequest,
            DeleteMemberInvoiceResponseMapper,
            tokenRefreshCount = tokenRefreshCount,
            authKeyRefreshCount = authKeyRefreshCount,
            isOffline,
            null,
        )
    }
}
