/*
 * Builds and sends a manually typed invoice. The body gets member_id, inv_num and random_number,
 * whatever RequestFieldUtils.addHeaders writes for invDate, then an access token and force_update.
 * It goes through encryptJson(false) to service.invoiceManualInput. The result type of invoke
 * matches the httpRequest lambda of QrCodeInvoiceManualInputRequest.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import network.ApiResponse
import retrofit2.Response

class HomeRepositoryQrCodeInvoiceManualInput2(
    private val repository: HomeRepository,
    private val invNum: String,
    private val randomNum: String,
    private val invDate: String,
    private val forceUpdate: Boolean
) {
    suspend fun invoke(): Response<ApiResponse<InvoiceManualInputInfo>> {
        // The request body is built before the headers are fetched
        val body = JsonObject().apply {
            addProperty("member_id", repository.memberId)
            addProperty("inv_num", invNum)
            addProperty("random_number", randomNum)
            // The 1 is fixed, so every body from this class passes the same value with the
            // inv_source key.
            RequestFieldUtils.addHeaders(this, "inv_date", invDate, 1, "inv_source")
            // The token is read on each invoke, so calling invoke again picks up whatever
            // ApiManager holds at that moment.
            addProperty("access_token", repository.apiManager.getAccessToken2())
            addProperty("force_update", forceUpdate)
        }.run { this.encryptJson(false) }
        return repository.service.invoiceManualInput(
            repository.apiManager.getApiKeyHeaders(""),
            body
        )
    }
}
