/*
 * Sends member invoice requests and gives back their results. Most requests are built the same
 * way: a JsonObject carrying the access token and member id plus request fields, encrypted with
 * encryptJson(false), then sent through ApiService with API key headers inside
 * apiManager.requestOnIoThread. getFrontendWinningInvoiceList goes further and works out each
 * invoice's prize locally by matching invoice numbers against the period's winning numbers. The
 * later methods pass a lambda or call object, with the arguments 0, 0, false, to request helper
 * functions, while getNiqCardInfo reports its outcome through callbacks instead of a return value.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Context
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.edit_invoice.EditQrCodeInvResult
import galdenia.mtel.loyalty.model.edit_invoice.EditTraditionInvResult
import galdenia.mtel.loyalty.model.winning_receive.FrontendWinningInvoiceListInfo
import galdenia.mtel.loyalty.model.winning_receive.FrontendWinningResult
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceList
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.CarrierVerifyCodeInfo
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceListItem
import galdenia.mtel.loyalty.model.niq_barcode.NPIdentification
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo
import galdenia.mtel.loyalty.retrofit.api.FetchCardAction
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.updateCardEncrypt.UpdateCardEncryptData
import galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report.InvoiceReportInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report.SharingV2Data
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_invoice_detail.InvoiceDetailData
import network.ApiService
import app.session.MemberIdProvider

/**
 * The member id and access token are read anew inside every request block, so each request uses
 * the values current when it runs.
 */
class InvoiceRepository(
    val memberIdProvider: MemberIdProvider,
    val service: ApiService,
    val apiManager: ApiManager,
) {

    var lastWinningResult: FrontendWinningResult? = null

    /**
     * Fetches the period's invoices together with its winning numbers, then works out prize levels
     * on the device rather than asking the server which invoices won.
     */
    suspend fun getFrontendWinningInvoiceList(invPeriod: String): FrontendWinningResult {
        val invoiceList: FrontendWinningInvoiceListInfo = apiManager.requestOnIoThread {
            val body = JsonObject().apply {
                addProperty("access_token", apiManager.getAccessToken2())
                addProperty("member_id", memberIdProvider.getMemberId())
                addProperty("invperiod", invPeriod)
            }.encryptJson(false)
            service.getFrontendWinningInvoiceList(apiManager.getApiKeyHeaders(""), body)
        }
        // When the response has no winning numbers, the fallback result has no winners; it copies
        // sharingV3 with the invoice count and zeros, or uses a default SharingV2Data when
        // sharingV3 is null.
        return invoiceList.winningList?.let { winningList ->
            val winningInvoiceList = mutableListOf<GetWinningInvoiceListItem>()
            var allPrice = 0
            // Invoices with a non-zero donate value, or with deriveInvSts equal to 5, are never
            // checked for prizes, though the totals below still count them.
            invoiceList.invoiceList.filter {
                it.donate == 0 && it.deriveInvSts != 5
            }.forEach {
                val invNum = it.invNum
                // Null prize lists become empty, so a missing category matches nothing.
                val firstList = winningList.firstPrize ?: emptyList()
                val sixList = winningList.sixthPrize ?: emptyList()
                val specialList = winningList.specialPrize ?: emptyList()
                val superList = winningList.superPrize ?: emptyList()
                // Sixth prize: the last three digits match
                var level = 0
                // Sets level 6 when the last three digits equal those of any sixth-prize number;
                // the first-prize check below can replace it.
                if (sixList.any { s -> s.takeLast(3) == invNum.takeLast(3) }) {
                    level = 6
                }
                // First prize: longest matching suffix of at least three digits
                var matchLength = 0
                // For each first-prize number, the suffix grows from three digits until the first
                // mismatch, and matchLength keeps the longest run across all numbers. Example:
                // first prize 12345678 and invoice 99945678 match on 678, 5678 and 45678, then
                // fail at six digits, so matchLength is 5. An invoice number shorter than three
                // characters gives an empty range and no match.
                firstList.forEach { s ->
                    for (counter in 3..invNum.length) {
                        if (s.takeLast(counter) != invNum.takeLast(counter)) break
                        if (counter > matchLength) matchLength = counter
                    }
                }
                // Eight matching digits give level 1 and each digit fewer drops one level, down to
                // three digits at level 6; the earlier example with 5 digits becomes level 4. Any
                // other length keeps the level from the sixth-prize check, 6 or 0.
                level = when (matchLength) {
                    3 -> 6
                    4 -> 5
                    5 -> 4
                    6 -> 3
                    7 -> 2
                    8 -> 1
                    else -> level
                }
                // Special and super numbers match anywhere in the invoice number, not only as a
                // suffix. Because super is checked last, level 8 wins over 7, and both win over
                // any first or sixth prize level.
                if (specialList.any { s -> invNum.contains(s) }) {
                    level = 7
                }
                if (superList.any { s -> invNum.contains(s) }) {
                    level = 8
                }
                // Prize amount for each level
                val invPrize = when (level) {
                    1 -> 200000
                    2 -> 40000
                    3 -> 10000
                    4 -> 4000
                    5 -> 1000
                    6 -> 200
                    7 -> 2000000
                    8 -> 10000000
                    else -> 0
                }
                if (invPrize > 0) {
                    // allPrice is an Int sum, while each item stores its own prize as a Long.
                    allPrice += invPrize
                    winningInvoiceList.add(
                        GetWinningInvoiceListItem(
                            it.invId,
                            it.invNum,
                            it.invSource,
                            1,
                            it.invAmt,
                            it.firstItem,
                            invPrize.toLong(),
                        )
                    )
                }
            }
            // hasWinning is true when at least one invoice won. The share data counts every
            // invoice in the response, including the skipped ones. Example: 10 invoices, 2 of them
            // donated, and winners worth 200 and 1000 give (10, 2, 1200).
            FrontendWinningResult(
                InvoiceReportInfo(
                    winningInvoiceList.isNotEmpty(),
                    invoiceList.sharingV3?.copy(
                        invoiceList.invoiceList.size,
                        winningInvoiceList.size,
                        allPrice,
                    ) ?: SharingV2Data(
                        invoiceList.invoiceList.size,
                        winningInvoiceList.size,
                        allPrice,
                    )
                ),
                GetWinningInvoiceList(
                    winningInvoiceList
                )
            )
        } ?: FrontendWinningResult(
            InvoiceReportInfo(
                false,
                invoiceList.sharingV3?.copy(invoiceList.invoiceList.size, 0, 0) ?: SharingV2Data()
            ),
            GetWinningInvoiceList(
                emptyList()
            )
        )
    }

    /**
     * Unlike the method above, this returns the server's own list of the member's winning invoices
     * for the period, with no local matching.
     */
    suspend fun getWinningInvoiceListInfo(invPeriod: String): GetWinningInvoiceList = apiManager.requestOnIoThread {
        val body = JsonObject().apply {
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberIdProvider.getMemberId())
            addProperty("invperiod", invPeriod)
        }.encryptJson(false)
        service.getMemberWinningInvoiceList(apiManager.getApiKeyHeaders(""), body)
    }

    /**
     * Its return type is whatever service.getLoveCodeList yields through requestOnIoThread,
     * inferred rather than declared.
     */
    suspend fun getLoveCodeInfo() = apiManager.requestOnIoThread {
        val body = JsonObject().apply {
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberIdProvider.getMemberId())
        }.encryptJson(false)
        service.getLoveCodeList(apiManager.getApiKeyHeaders(""), body)
    }

    /**
     * force_update is passed through as given; the request also carries the invoice's random
     * number.
     */
    suspend fun editQRInvoice(
        invId: Long,
        invNumber: String,
        invDate: String,
        randomNum: String,
        forceUpdate: Boolean,
    ): EditQrCodeInvResult = apiManager.requestOnIoThread {
        val body = JsonObject().apply {
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberIdProvider.getMemberId())
            addProperty("inv_id", invId)
            addProperty("inv_num", invNumber)
            addProperty("inv_date", invDate)
            addProperty("random_number", randomNum)
            addProperty("force_update", forceUpdate)
        }.encryptJson(false)
        service.editQrCodeInvoice(apiManager.getApiKeyHeaders(""), body)
    }

    /**
     * For invoices without a QR code, the request carries a comment and an amount in place of a
     * random number.
     */
    suspend fun editTraditionInvoice(
        invId: Long,
        invNumber: String,
        invDate: String,
        comment: String,
        amount: Long,
        forceUpdate: Boolean,
    ): EditTraditionInvResult = apiManager.requestOnIoThread {
        val body = JsonObject().apply {
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberIdProvider.getMemberId())
            addProperty("inv_id", invId)
            addProperty("inv_num", invNumber)
            addProperty("inv_date", invDate)
            addProperty("comment", comment)
            addProperty("amount", amount)
            addProperty("force_update", forceUpdate)
        }.encryptJson(false)
        service.editTraditionInvoice(apiManager.getApiKeyHeaders(""), body)
    }

    /**
     * donate_no identifies the receiver of the donation; the order of keys does not change the
     * fields that are sent.
     */
    suspend fun donateInv(invId: Long, donateNo: String): UpdateCardEncryptData = apiManager.requestOnIoThread {
        val body = JsonObject().apply {
            addProperty("inv_id", invId)
            addProperty("donate_no", donateNo)
            addProperty("member_id", memberIdProvider.getMemberId())
            addProperty("access_token", apiManager.getAccessToken2())
        }.encryptJson(false)
        service.donateInvoice(apiManager.getApiKeyHeaders(""), body)
    }

    /**
     * The server response is discarded and the method returns Unit.
     */
    suspend fun clearWinningInvPeriod(invPeriod: String) {
        apiManager.requestOnIoThread {
            val body = JsonObject().apply {
                addProperty("access_token", apiManager.getAccessToken2())
                addProperty("member_id", memberIdProvider.getMemberId())
                addProperty("invperiod", invPeriod)
            }.encryptJson(false)
            service.clearWinningInvPeriod(apiManager.getApiKeyHeaders(""), body)
        }
    }

    /** One page of the period's invoices from offset; refresh also asks the server to sync the carrier. */
    suspend fun getInvoiceList(
        offset: Int,
        period: String,
        carrierCardNo: String,
        cardNoType: String,
        verifyType: String,
        context: Context,
        isShowQMonNotice: Boolean,
        refresh: Boolean
    ): Any? = requestInvoiceList(
        apiManager,
        { fetchInvoiceList(this, period, offset, carrierCardNo, cardNoType, context, verifyType, refresh, isShowQMonNotice) },
        0, 0, false
    )

    /**
     * The helper's result is cast with as, so a value of any other type, or null, throws at this
     * point.
     */
    suspend fun getInvoiceDetail(invSource: Int, invId: Long): InvoiceDetailData =
        requestInvoiceDetail(apiManager, { invoiceDetailResponse(this, invSource, invId) }, 0, 0, false) as InvoiceDetailData

    /** The ad banners of the given position, for example "invoiceListTop". */
    suspend fun getInvAdBanner(adType: String): List<*> =
        requestInvoiceBanners(apiManager, { invoiceAdBannerResponse(this, adType) }, 0, 0, false) as List<*>

    /**
     * A call object is built with this repository and the ad id, and its execute reference is
     * handed to the request object.
     */
    suspend fun coverAdNotShowNextTime(adsId: Int): Any? =
        CoverAdNotShowNextTimeRequest(apiManager, CoverAdNotShowNextTimeCall(this, adsId)::execute, 0, 0, false).execute()

    /** Records that the user has seen the carrier password status. */
    suspend fun userCheckedCarrierPwdStatusLog() =
        CarrierPwdStatusRequest(apiManager, CarrierPwdStatusCall(this)::invoke, 0, 0, false)()

    /**
     * Returns null when the helper yields no status log.
     */
    suspend fun getCarrierPwdStatusLog(): CarrierVerifyCodeInfo? =
        carrierPwdStatusLogRequest(apiManager, { fetchCarrierPwdStatusLog() }, 0, 0, false)

    /**
     * The lambda runs with this repository as its argument, together with the invoice id.
     */
    suspend fun getWinningInvoiceCarrierInfo(invId: Long): GetWinningInvoiceCarrierInfo? =
        requestWinningCarrierInfoOnIoThread(apiManager, { fetchWinningCarrierInfo(this, invId) }, 0, 0, false)

    /**
     * Both invId and invSource go into the call object, so the same id from another source names a
     * different invoice.
     */
    suspend fun deleteMemberInvoice(invId: Long, invSource: Int): Any? =
        DeleteMemberInvoiceRequest(apiManager, DeleteMemberInvoiceCall(this, invId, invSource)::execute, 0, 0, false).execute()

    /**
     * Asks the NIQ service whether the member has product photo cards waiting for the period.
     * onNiqCardChecking runs once the check is under way; the answer is (cards waiting, period), or
     * null when the member has hidden the cards. canRemind tells the service whether it may remind
     * the member about them. A failure goes to onException instead.
     */
    suspend fun getNiqCardInfo(
        period: String,
        canRemind: Boolean,
        onNiqCardChecking: () -> Unit,
        onCheckedComplete: (Pair<Boolean, String>?) -> Unit,
        onException: (ExceptionInfo) -> Unit,
    ) {
        // Called before the try, so an exception thrown here reaches the caller rather than
        // onException.
        onNiqCardChecking()
        try {
            val identification: NPIdentification = apiManager.requestOnIoThread {
                val body = JsonObject().apply {
                    addProperty("access_token", apiManager.getAccessToken2())
                    addProperty("member_id", memberIdProvider.getMemberId())
                    // base_inv_id is always sent as 0.
                    addProperty("base_inv_id", 0L)
                    addProperty("invperiod", period)
                    addProperty("can_remind", canRemind)
                }.encryptJson(false)
                service.getIdentifications(apiManager.getApiKeyHeaders(""), body)
            }
            // Only hide == true gives null; false or null hide gives a pair whose flag is true
            // when campaigns has at least one entry.
            onCheckedComplete(
                if (identification.hide == true) null else Pair(!identification.campaigns.isNullOrEmpty(), period)
            )
        } catch (e: Exception) {
            // onCheckedComplete runs inside the try, so an exception it throws is also passed to
            // onException, tagged with FetchCardAction.INSTANCE.
            onException(ExceptionInfo(e, FetchCardAction.INSTANCE))
        }
    }
}
