package galdenia.mtel.loyalty.einvoicesync

import android.content.Context
import kotlinx.coroutines.coroutineScope

/**
 * ### 找到、補拉指定紙本/載具發票
 *
 * @param invNum 發票號碼
 * @param invPeriod 發票期別
 * @param randomNumber 發票防偽隨機碼
 * @param invDate 發票日期
 * @param cardNo 載具上的會員卡號，為空時改用 FetchEInvInfo.cardNo
 * @param invId 指定發票資料id
 * **/
suspend fun EInvoiceSyncRepository.fetchSpecificQrCodeDetailAndSendQueue(
    invNum: String,
    invPeriod: String,
    randomNumber: String,
    invDate: String,
    context: Context,
    cardNo: String,
    invId: Long,
) {
    // coroutineScope waits for everything started inside before returning and passes failures to
    // the caller. The retry number given as it becomes retryCount in every upload of that attempt.
    coroutineScope {
        // 依 qrcodeRetryCount 重試補拉流程
        retryWhenSyncDataFailed(
            times = fetchInfo.qrcodeRetryCount,
            context = context,
            block = {
                /** @param & retryCount 這邊的 retryCount 指目前同步重試次數 */
                fetchSpecificQrCodeDetailAndSendQueueBlock(
                    invNum = invNum,
                    invPeriod = invPeriod,
                    randomNumber = randomNumber,
                    invDate = invDate,
                    context = context,
                    cardNo = cardNo,
                    invId = invId,
                    retryCount = it
                )
            }
        )
    }
}
