package galdenia.mtel.loyalty.fragment.tab_bar.home

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.ApiResponseParser
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import galdenia.mtel.loyalty.model.home.ScanInvoiceQrInfoV3
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.scan_tradition_invoice.TraditionInvoiceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import network.ApiService
import retrofit2.Response

/**
 * memberId is fixed per instance, so every request from one repository carries the same member_id.
 */
class HomeRepository(private val apiManager: ApiManager, private val apiService: ApiService, private val memberId: String) {
    //    首頁：發票條碼 & 掃描
    suspend fun scanInvoiceQR3(leftText: String): Response<ApiResponse<ScanInvoiceQrInfoV3>> { //新版 發票條碼 & 掃描
        val params: JsonObject = GsonProvider.newGson(Unit)
        params.addProperty("member_id", memberId)
        params.addProperty("left_text", leftText)
        // right_text is always sent empty, so only the left text reaches the request.
        params.addProperty("right_text", "")
        val requestBody =
            ApiRequestHelper.buildGuideRequest(apiManager, params, "access_token", params, false)
        val headers = apiManager.getApiKeyHeaders("")
        // Unlike the other calls, this returns the raw Response without executeRequest or a switch
        // to Dispatchers.IO, so the caller must check the status and body and choose the
        // dispatcher.
        return apiService.scanInvoiceQr(headers, requestBody)
    }

    suspend fun scanTraditionInvoice(
        invNum: String,
        invDate: String,
        tokenRefreshCount: Int,
        authKeyRefreshCount: Int,
        isOffline: Boolean
    ): TraditionInvoiceInfo { //傳統發票 發票號碼 & 開立時間
        // The refresh counts and isOffline go to executeRequest unchanged.
        return withContext(Dispatchers.IO) {
            // The params, body and headers are built inside call, so every invocation of call
            // builds them anew instead of reusing an earlier body.
            apiManager.executeRequest(
                call = {
                    val params: JsonObject = GsonProvider.newGson(Unit)
                    params.addProperty("member_id", memberId)
                    params.addProperty("inv_num", invNum)
                    params.addProperty("inv_date", invDate)
                    val requestBody =
                        ApiRequestHelper.buildGuideRequest(apiManager, params, "access_token", params, false)
                    val headers = apiManager.getApiKeyHeaders("")
                    apiService.scanTraditionInvoice(headers, requestBody)
                },
                process = { res, isFail ->
                    ApiResponseParser.create(isFail, res, "apiResponse", TraditionInvoiceInfo::class.java)
                }, tokenRefreshCount, authKeyRefreshCount, isOffline, null
            )
        }
    }

    suspend fun traditionInvoiceManualInput(
        invNum: String,
        invDate: String,
        comment: String,
        amount: Int,
        tokenRefreshCount: Int,
        authKeyRefreshCount: Int,
        isOffline: Boolean
    ): InvoiceManualInputInfo { //傳統發票 消費發票捐贈/金額
        return withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                call = {
                    val params: JsonObject = GsonProvider.newGson(Unit)
                    params.addProperty("member_id", memberId)
                    params.addProperty("inv_num", invNum)
                    params.addProperty("inv_date", invDate)
                    RequestFieldUtils.addHeaders(params, "comment", comment, amount, "amount")
                    val requestBody =
                        ApiRequestHelper.buildGuideRequest(apiManager, params, "access_token", params, false)
                    val headers = apiManager.getApiKeyHeaders("")
                    apiService.traditionInvoiceManualInput(headers, requestBody)
                },
                process = { res, isFail ->
                    ApiResponseParser.create(isFail, res, "apiResponse", InvoiceManualInputInfo::class.java)
                }, tokenRefreshCount, authKeyRefreshCount, isOffline, null
            )
        }
    }
}
