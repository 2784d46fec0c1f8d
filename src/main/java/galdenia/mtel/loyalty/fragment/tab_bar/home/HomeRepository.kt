/*
 * Builds and sends the home tab's member requests: invoice scanning and manual entry, banners,
 * terms consent, feed invoices, gifts, coins, monster data, VIP boxes and unread counts. Each
 * method puts memberId and its own arguments into a JsonObject from GsonProvider. It turns that
 * object into a body with either ApiRequestHelper.buildGuideRequest or encryptJson(false), adds
 * headers from apiManager.getApiKeyHeaders, and calls the matching ApiService endpoint. All
 * methods but scanInvoiceQR3 hand that call, as a lambda, to an ApiManager helper or a request
 * object, which runs it and shapes the result.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import galdenia.mtel.loyalty.model.home.FlashMessageInfo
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
 * memberId is fixed when the repository is built, so every request it makes is for that one
 * member.
 */
class HomeRepository(val apiManager: ApiManager, val service: ApiService, val memberId: String) {
    //    首頁：發票條碼 & 掃描
    suspend fun scanInvoiceQR3(leftText: String): Response<ApiResponse<ScanInvoiceQrInfoV3>> { //新版 發票條碼 & 掃描
        // Unlike the other methods, this one returns the raw Retrofit Response without going
        // through apiManager, so the caller must check success and unwrap ApiResponse itself.
        val params: JsonObject = GsonProvider.newGson(Unit)
        params.addProperty("member_id", memberId)
        params.addProperty("left_text", leftText)
        // Only the left text comes from the caller; right_text is a fixed value here.
        params.addProperty("right_text", "")
        // The same params object is passed as both the third and fifth arguments.
        val requestBody =
            ApiRequestHelper.buildGuideRequest(apiManager, params, "access_token", params, false)
        val headers = apiManager.getApiKeyHeaders("")
        return service.scanInvoiceQr(headers, requestBody)
    }

    suspend fun scanTraditionInvoice(
        invNum: String,
        invDate: String,
        tokenRefreshCount: Int = 0,
        authKeyRefreshCount: Int = 0,
        isOffline: Boolean = false
    ): TraditionInvoiceInfo { //傳統發票 發票號碼 & 開立時間
        // The request lambda and the mapper lambda both run inside Dispatchers.IO, off the
        // caller's dispatcher.
        return withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                {
                    // The body and headers are built inside the lambda, so each time
                    // executeRequest invokes it, it builds them again.
                    val params: JsonObject = GsonProvider.newGson(Unit)
                    params.addProperty("member_id", memberId)
                    params.addProperty("inv_num", invNum)
                    params.addProperty("inv_date", invDate)
                    val requestBody =
                        ApiRequestHelper.buildGuideRequest(apiManager, params, "access_token", params, false)
                    val headers = apiManager.getApiKeyHeaders("")
                    service.scanTraditionInvoice(headers, requestBody)
                },
                { res, isFail ->
                    ServiceFactoryHelper.create(isFail, res, "apiResponse", TraditionInvoiceInfo::class.java)
                }, tokenRefreshCount, authKeyRefreshCount, isOffline, null
            )
        }
    }

    /**
     * The retry counters and isOffline go straight through to executeRequest, as in
     * scanTraditionInvoice.
     */
    suspend fun traditionInvoiceManualInput(
        invNum: String,
        invDate: String,
        comment: String,
        amount: Int,
        tokenRefreshCount: Int = 0,
        authKeyRefreshCount: Int = 0,
        isOffline: Boolean = false
    ): InvoiceManualInputInfo { //傳統發票 消費發票捐贈/金額
        return withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                {
                    val params: JsonObject = GsonProvider.newGson(Unit)
                    params.addProperty("member_id", memberId)
                    params.addProperty("inv_num", invNum)
                    params.addProperty("inv_date", invDate)
                    // Comment and amount, with their key names, go to RequestFieldUtils together
                    // with params, the same object that becomes the request body.
                    RequestFieldUtils.addHeaders(params, "comment", comment, amount, "amount")
                    val requestBody =
                        ApiRequestHelper.buildGuideRequest(apiManager, params, "access_token", params, false)
                    val headers = apiManager.getApiKeyHeaders("")
                    service.traditionInvoiceManualInput(headers, requestBody)
                },
                { res, isFail ->
                    ServiceFactoryHelper.create(isFail, res, "apiResponse", InvoiceManualInputInfo::class.java)
                }, tokenRefreshCount, authKeyRefreshCount, isOffline, null
            )
        }
    }

    /**
     * The arguments 0, 0, false match the default counters and online flag of the scan methods.
     * Most wrappers below pass the same values.
     */
    suspend fun getFeedInvoiceIcon() = apiManager.requestFeedInvoiceIcon({ getFeedInvoiceIconRequest() }, 0, 0, false)

    /**
     * The cast is checked at runtime. A helper result of any other type throws ClassCastException
     * here.
     */
    suspend fun getMemberCarrierCardNo() =
        memberCarrierCardNoRequest(apiManager, { getMemberCarrierCardNoRequest() }, 0, 0, false) as GetMemberCarrierCardNo

    /**
     * A mapper object is passed where the scan methods pass a mapping lambda.
     */
    suspend fun getBannerV2(type: String) = withContext(Dispatchers.IO) {
        apiManager.executeRequest({ getBannerV2Request(type) }, GetBannerV2ResponseMapper, 0, 0, false, null)
    }

    suspend fun agreeTerms(
        termsId: Int,
        agreedAt: String
    ) {
        // Whatever executeRequest returns is discarded, so callers only see completion, or an
        // exception if one escapes.
        withContext(Dispatchers.IO) {
            apiManager.executeRequest({ agreeTermsRequest(termsId, agreedAt) }, AgreeTermsResponseMapper, 0, 0, false, null)
        }
    }

    /**
     * The body is made with encryptJson(false) rather than buildGuideRequest.
     */
    private suspend fun agreeTermsRequest(
        termsId: Int,
        agreedAt: String
    ) : Response<ApiResponse<Unit>> {
        val gson = GsonProvider.newGson(Unit)
        // Sets member_id and terms_of_service_id. The integer termsId goes in as the numeric
        // argument.
        RequestFieldUtils.addHeaders(gson, "member_id", memberId, termsId, "terms_of_service_id")
        gson.addProperty("agreed_at", agreedAt)
        val jsonObject = gson.encryptJson(false)
        val headers = apiManager.getApiKeyHeaders("")
        return service.agreeTerms(headers, jsonObject)
    }

    suspend fun getFeedInvoiceList(offset: Int) = apiManager.requestFeedInvoiceList({ getFeedInvoiceListRequest(offset) }, 0, 0, false)

    /**
     * The repository itself is passed, so the request builder can reach its fields.
     */
    suspend fun getFeedInvoicesResult() = apiManager.requestFeedInvoicesResult({ feedInvoicesResultRequest(this) }, 0, 0, false)

    suspend fun getFlashMessage(flashMsgId: Long) =
        flashMessageRequest(apiManager, { flashMessageInfoRequest(this, flashMsgId) }, 0, 0, false) as FlashMessageInfo

    /**
     * The cast to List<*> checks only that the result is a List, not the type of its elements.
     */
    suspend fun getGiftListV2(sourceType: String, sourceId: Int) =
        giftListV2Request(apiManager, { giftListRequest(this, sourceType, sourceId) }, 0, 0, false) as List<*>

    suspend fun getMemberCoin() = apiManager.requestMemberCoinOnIo({ getMemberCoinRequest() }, 0, 0, false)

    suspend fun getMemberWinningInvoiceStatus() =
        apiManager.requestMemberWinningInvoiceStatusOnIo({ getMemberWinningInvoiceStatusRequest() }, 0, 0, false)

    suspend fun getMonsterInfo() = apiManager.requestMonsterInfoOnIo({
        // This builds the body inline with member_id as its only field.
        service.getMonsterGradeInfo(apiManager.getApiKeyHeaders(""), GsonProvider.newGson(Unit).apply { addProperty("member_id", memberId) }.encryptJson(false))
    }, 0, 0, false)

    suspend fun markSpecialEventRead(eventId: Int) = apiManager.executeMarkSpecialEventRead({ markSpecialEventReadRequest(eventId) }, 0, 0, false)

    suspend fun isShowGiftIcon() = apiManager.executeShowGiftIcon({ isShowGiftIconRequest() }, 0, 0, false)

    /**
     * A new HomeRepositoryOpenVipBox2 is built, and invoked, on each call of the lambda.
     */
    suspend fun openVipBox(type: Int, boxId: Int) = apiManager.executeOpenVipBox({ HomeRepositoryOpenVipBox2(this, type, boxId).invoke() }, 0, 0, false)

    /**
     * The request object is built with the lambda and counters, then invoked at once. Its result
     * is this method's result.
     */
    suspend fun saveMonsterNickname(monsterId: Int, nickname: String) =
        SaveMonsterNicknameRequest(apiManager, { HomeRepositorySaveMonsterNickname2(this, monsterId, nickname).invoke() }, 0, 0, false).invoke()

    suspend fun qrCodeInvoiceManualInput(invNum: String, randomNum: String, invDate: String, forceUpdate: Boolean) =
        QrCodeInvoiceManualInputRequest(apiManager, { HomeRepositoryQrCodeInvoiceManualInput2(this, invNum, randomNum, invDate, forceUpdate).invoke() }, 0, 0, false).invoke()

    /**
     * requestOnIoThread receives only the lambda, with no counters or offline flag.
     */
    suspend fun inputQrcodeInvoice(leftText: String, rightText: String) = apiManager.requestOnIoThread { inputQrcodeInvoiceRequest(leftText, rightText) }

    suspend fun getTodayInvoiceList(offset: Int) = apiManager.requestOnIoThread {
        val params: JsonObject = GsonProvider.newGson(Unit)
        params.addProperty("member_id", memberId)
        // The caller's offset is sent under the key base_offset.
        params.addProperty("base_offset", offset)
        service.getTodayInvoiceList(apiManager.getApiKeyHeaders(""), params.encryptJson(false))
    }

    /**
     * The body carries only member_id, so the count is for this repository's member.
     */
    suspend fun getUnreadMsgCount() = apiManager.requestOnIoThread {
        val params: JsonObject = GsonProvider.newGson(Unit)
        params.addProperty("member_id", memberId)
        service.getUnreadCount(apiManager.getApiKeyHeaders(""), params.encryptJson(false))
    }
}
