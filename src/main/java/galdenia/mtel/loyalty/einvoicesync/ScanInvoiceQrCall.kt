/*
 * Sends one scan-invoice request for an offline-stored QR record. invoke puts the member id and
 * the record's left and right text into a JsonObject, wraps it with buildGuideRequest, and posts
 * it to scanInvoiceQr with API-key headers. It returns the unparsed response.
 */
package galdenia.mtel.loyalty.einvoicesync

import com.google.gson.JsonObject
import einvoice.sync.OfflineQrCodeInvRecord
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.model.home.ScanInvoiceQrInfoV3
import network.ApiResponse
import retrofit2.Response

internal class ScanInvoiceQrCall(
    private val repository: OfflineInvSyncRepository,
    private val record: OfflineQrCodeInvRecord,
) {
    suspend operator fun invoke(): Response<ApiResponse<ScanInvoiceQrInfoV3>> {
        val jsonParams = JsonObject()
        jsonParams.addProperty("member_id", repository.memberId)
        jsonParams.addProperty("left_text", record.leftText)
        jsonParams.addProperty("right_text", record.rightText)
        // jsonParams fills both argument positions, as in the other manual-input calls.
        val guideParams = ApiRequestHelper.buildGuideRequest(
            repository.apiManager,
            jsonParams,
            "access_token",
            jsonParams,
            false,
        )
        return repository.service.scanInvoiceQr(
            header = repository.apiManager.getApiKeyHeaders(""),
            body = guideParams,
        )
    }
}
