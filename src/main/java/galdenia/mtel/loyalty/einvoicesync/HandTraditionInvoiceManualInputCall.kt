/*
 * Sends one manual-input request for a hand-entered traditional invoice record stored offline.
 * invoke builds a JsonObject from the member id and the record's number, date, comment and amount.
 * It wraps the object with buildGuideRequest and posts it to traditionInvoiceManualInput,
 * returning the raw Retrofit response.
 */
package galdenia.mtel.loyalty.einvoicesync

import com.google.gson.JsonObject
import einvoice.sync.OfflineHandTraditionInvRecord
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import network.ApiResponse
import retrofit2.Response

internal class HandTraditionInvoiceManualInputCall(
    private val repository: OfflineInvSyncRepository,
    private val record: OfflineHandTraditionInvRecord,
) {
    suspend operator fun invoke(): Response<ApiResponse<InvoiceManualInputInfo>> {
        val jsonParams = JsonObject()
        jsonParams.addProperty("member_id", repository.memberId)
        jsonParams.addProperty("inv_num", record.invNum)
        // Unlike the QR variant, the date is added directly with addProperty. Comment and amount
        // take the place of the random number.
        jsonParams.addProperty("inv_date", record.invDate)
        jsonParams.addProperty("comment", record.comment)
        jsonParams.addProperty("amount", record.amount)
        val guideParams = ApiRequestHelper.buildGuideRequest(
            repository.apiManager,
            jsonParams,
            "access_token",
            jsonParams,
            false,
        )
        return repository.service.traditionInvoiceManualInput(
            header = repository.apiManager.getApiKeyHeaders(""),
            body = guideParams,
        )
    }
}
