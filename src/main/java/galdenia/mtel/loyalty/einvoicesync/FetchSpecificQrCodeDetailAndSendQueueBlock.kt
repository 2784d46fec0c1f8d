/*
 * Fetches the QR code detail of one specified invoice and pushes it to the action queue. The
 * invoice number is first checked against apiRestrictUtil, so a rate-limited invoice only produces
 * a debug alert. A fetched response must carry code 200 and a non-empty invDate. Its details are
 * then split into blocks of at most 100, and each block is sent as its own UploadEInvoiceData
 * through retryWhenSendQueueFailed, with send failures handed to handleFetchedSendException.
 */
package galdenia.mtel.loyalty.einvoicesync

import einvoice.sync.RestrictManager
import android.content.Context
import com.google.gson.Gson
import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeDetailData
import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeDetailListData
import galdenia.mtel.loyalty.model.einvoicesync.ResponseRetryTimes
import galdenia.mtel.loyalty.model.einvoicesync.UploadEInvoiceData
import galdenia.mtel.loyalty.retrofit.api.EInvApiErrorException

/**
 * ### 找到、補拉指定紙本/載具發票
 *
 * @param invNum 發票號碼
 * @param invPeriod 發票期別
 * @param randomNumber 發票防偽隨機碼
 * @param invDate 發票日期
 * @param cardNo 載具上的會員卡號，為空時改用 FetchEInvInfo.cardNo
 * @param invId 指定發票資料id
 * @param retryCount 本次同步的重試次數，帶入 ResponseRetryTimes.qrcodeRetryCount
 * **/
internal suspend fun EInvoiceSyncRepository.fetchSpecificQrCodeDetailAndSendQueueBlock(
    invNum: String,
    invPeriod: String,
    randomNumber: String,
    invDate: String,
    context: Context,
    cardNo: String,
    invId: Long,
    retryCount: Int,
) {
    // 1.當 apiRestrictUtil.isRestrictReached(RestrictManager.sha256Hex(invNum)) 回傳 true 時，顯示提示並結束本次同步
    val tmpInvNum = RestrictManager.sha256Hex(invNum)
    // The restriction key is derived from invNum through RestrictManager.sha256Hex, so the limit
    // is tracked per invoice number.
    if (apiRestrictUtil.isRestrictReached(tmpInvNum)) {
        showDebugAlert(
            "【補拉】發票:$invNum 已超過限流重試！\n" +
                    "下次可請求時間為：${apiRestrictUtil.getRestrictExpiryTime(tmpInvNum)}"
        )
        // Returns normally instead of throwing, so nothing is fetched or queued for this invoice.
        return
    }

    // 2.嘗試取得 QR Code 明細
    val qrCodeDetailResponse = syncTargetQrCodeInvoicesWithoutDB(
        invNum = invNum,
        invPeriod = invPeriod,
        randomNumber = randomNumber,
        invDate = invDate
    ) ?: return

    Gson().toJson(qrCodeDetailResponse)

    // 3.Validate: code 不為 200L 則直接當作呼叫API失敗
    if (qrCodeDetailResponse.code?.toLong() != 200L) {
        // A null code also lands here, since null never equals 200L; the exception leaves this
        // function, so no upload is built for this attempt.
        throw EInvApiErrorException.ApiErrorCodeException(qrCodeDetailResponse.code?.toLong())
    }

    // 4.Validate: invDate 為空時，直接結束本次同步
    if (qrCodeDetailResponse.invDate.isNullOrEmpty()) return

    // 5.傳送至 Action Queue
    val finalCardNo = cardNo.ifEmpty { fetchInfo.cardNo }

    // 先進行檢查, 是否有超過 100 笔的明細, 若有明细則將其分塊
    val finalQRCodeDetails: List<List<EInvQrCodeDetailListData>?> =
        qrCodeDetailResponse.details?.takeIf { it.isNotEmpty() }?.let { details ->
            if (details.size > 100) details.chunked(100) else listOf(details)
        } ?: listOf(null)
    // 依據分塊後的明細列表, 逐一組出上傳資料
    finalQRCodeDetails.forEach { invQRCodeItems ->

        val detailInput = listOf(
            EInvQrCodeDetailData(
                invID = invId,
                // 沒有明細分塊時沿用原本的回應
                invDetail = invQRCodeItems?.let { qrCodeDetailResponse.copy(details = it) }
                    ?: qrCodeDetailResponse
            )
        )
        // One upload is built per block: 250 details give blocks of 100, 100 and 50 and three
        // sends, while null or empty details give a single null block that sends the unmodified
        // response. Only the QR code retry count is carried; the header and detail counts are
        // fixed at 0.
        val uploadData = UploadEInvoiceData(
            memberId = this.memberId,
            cardNo = finalCardNo,
            appID = this.fetchInfo.getEncodedAppId(),
            invHeader = null,
            invDetail = emptyList(),
            qrCodeInvDetail = detailInput,
            retryTimes = ResponseRetryTimes(
                header = 0,
                detail = 0,
                qrCodeDetail = retryCount
            )
        )

        // 送出上傳資料，失敗時依 queueRetryCount 重試
        fetchInfo.queueRetryCount.let { queueRetryCount ->
            retryWhenSendQueueFailed(
                retryCount = queueRetryCount,
                block = {
                    sendFetchedInvoiceToQueue(uploadData)
                },
                onFinished = { e ->
                    handleFetchedSendException(context, e, uploadData)
                }
            )
        }
    }
}
