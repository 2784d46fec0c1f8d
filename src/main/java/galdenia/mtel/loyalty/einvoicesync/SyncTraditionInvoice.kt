/*
 * Sends one offline traditional invoice to the scan endpoint and, once that call returns, writes
 * the current time to its local record through updateOfflineTraditionInvRecord. The request body
 * holds the repository's member id and the record's invoice number and date, wrapped by
 * ApiRequestHelper.buildGuideRequest. The response is parsed into TraditionInvoiceInfo.
 */
package galdenia.mtel.loyalty.einvoicesync

import com.google.gson.Gson
import com.google.gson.JsonObject
import einvoice.sync.OfflineTraditionInvRecord
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.scan_tradition_invoice.TraditionInvoiceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Uploads one offline traditional invoice and stamps its local record once the request went through.
internal suspend fun OfflineInvSyncRepository.syncTraditionInvoice(record: OfflineTraditionInvRecord) {
    val invNum: String = record.invNum
    try {
        val traditionInvoiceInfo =
            withContext(Dispatchers.IO) {
                // This runs on Dispatchers.IO, not the repository's ioDispatcher. executeRequest
                // sends the call built by httpRequest and turns the response into
                // TraditionInvoiceInfo with responseParser.
                apiManager.executeRequest<TraditionInvoiceInfo, TraditionInvoiceInfo>(
                    httpRequest = {
                        val gsonBuilder = JsonObject()
                        gsonBuilder.addProperty("member_id", this@syncTraditionInvoice.memberId)
                        gsonBuilder.addProperty("inv_num", record.invNum)
                        gsonBuilder.addProperty("inv_date", record.invDate)
                        val requestBody: JsonObject = ApiRequestHelper.buildGuideRequest(this@syncTraditionInvoice.apiManager, gsonBuilder, "access_token", gsonBuilder, false)
                        val headers = this@syncTraditionInvoice.apiManager.getApiKeyHeaders("")
                        return@executeRequest this@syncTraditionInvoice.service.scanTraditionInvoice(headers, requestBody)
                    },
                    responseParser = { apiResponse, isOfflineResult ->
                        ServiceFactoryHelper.create(
                            isOfflineResult,
                            apiResponse,
                            "apiResponse",
                            TraditionInvoiceInfo::class.java
                        )
                    },
                    tokenRefreshCount = 0,
                    authKeyRefreshCount = 0,
                    isOffline = false,
                    getErrorResponse = null
                )
            }

        // The serialized response is not used.
        Gson().toJson(traditionInvoiceInfo)
        // This is reached only when executeRequest returns without throwing, so a failed upload
        // leaves the record's upload time unchanged.
        updateOfflineTraditionInvRecord(invNum)
    } catch (exception: Exception) {
        // Any exception from the request ends here, so the caller gets no sign that the invoice
        // was not sent.
        exception.message
    }
}
