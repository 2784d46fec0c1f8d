/*
 * Builds a body from the invoice id, the invoice source and the current member id, and wraps it
 * with ApiRequestHelper.buildGuideRequest. It then sends the body through the repository's service
 * with API-key headers and returns the raw Response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.GsonProvider
import network.ApiResponse
import retrofit2.Response

class DeleteMemberInvoiceCall(
    private val repository: InvoiceRepository,
    private val invId: Long,
    private val invSource: Int,
) {
    suspend fun execute(): Response<ApiResponse<Unit>> {
        val jsonParams =
            GsonProvider.newGson(Unit).apply {
                addProperty("inv_id", invId)
                addProperty("inv_source", invSource)
                addProperty("member_id", repository.memberIdProvider.getMemberId())
            }
        // jsonParams fills both the second and fourth arguments, and this body does not go through
        // encryptJson.
        val params = ApiRequestHelper.buildGuideRequest(repository.apiManager, jsonParams, "access_token", jsonParams, false)
        return repository.service.deleteMemberInvoice(
            header = repository.apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }
}
