/*
 * Builds a JSON body holding the current member id, passes it through encryptJson, and sends it
 * with API-key headers to the service's logUserCheckedCarrierPwdStatus endpoint, returning the raw
 * Retrofit response for a caller to parse.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import network.ApiResponse
import retrofit2.Response

internal class CarrierPwdStatusCall(
    private val repository: InvoiceRepository,
) {
    /**
     * 發票 - 手機條碼綁定 - 記錄用戶點選過顯示密碼狀態
     */
    suspend operator fun invoke(): Response<ApiResponse<Unit>> {
        // The member id is read on each invocation rather than at construction, so the body
        // carries whatever id the provider holds at call time.
        val requestBody =
            JsonObject()
                .apply { addProperty("member_id", repository.memberIdProvider.getMemberId()) }
                .encryptJson(false)
        return repository.service
            .run {
                logUserCheckedCarrierPwdStatus(
                    repository.apiManager.getApiKeyHeaders(""),
                    requestBody,
                )
            }
    }
}
