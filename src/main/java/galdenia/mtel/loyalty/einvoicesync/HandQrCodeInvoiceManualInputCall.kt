/*
 * Sends one manual-input request for a hand-entered QR invoice record stored offline. invoke
 * builds a JsonObject from the repository's member id and the record's fields, wraps it with
 * ApiRequestHelper.buildGuideRequest, and posts it with API-key headers. It returns the raw
 * Retrofit response without parsing it.
 */
package galdenia.mtel.loyalty.einvoicesync

import com.google.gson.JsonObject
import einvoice.sync.OfflineHandQrCodeInvRecord
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import network.ApiResponse
import retrofit2.Response

internal class HandQrCodeInvoiceManualInputCall(
    private val repository: OfflineInvSyncRepository,
    private val record: OfflineHandQrCodeInvRecord,
) {
    suspend operator fun invoke(): Response<ApiResponse<InvoiceManualInputInfo>> {
        val jsonParams = JsonObject()
        jsonParams.addProperty("member_id", repository.memberId)
        jsonParams.addProperty("inv_num", record.invNum)
        jsonParams.addProperty("random_number", record.randomNum)
        RequestFieldUtils.addHeaders(jsonParams, "inv_date", record.invDate, 1, "inv_source")
        // The same jsonParams object is passed as both arguments. Because JsonObject is mutable,
        // any change buildGuideRequest makes through one argument is visible through the other.
        val guideParams = ApiRequestHelper.buildGuideRequest(
            repository.apiManager,
            jsonParams,
            "access_token",
            jsonParams,
            false,
        )
        return repository.service.invoiceManualInput(
            header = repository.apiManager.getApiKeyHeaders(""),
            body = guideParams,
        )
    }
}
