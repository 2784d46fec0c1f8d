/*
 * Fetches one unverified QR-code invoice by barcode, either from eInvService or, in proxy mode as
 * reported by fetchInfo, from monsterProxyService with proxy headers added. A response with code
 * 200 and a non-empty invDate is saved as a detail record. Any other code, including a missing
 * one, is thrown as an API error. A null response ends the call quietly.
 */
package galdenia.mtel.loyalty.einvoicesync

import com.google.gson.Gson
import invoice.client.queryInvoiceByBarcode

import einvoice.sync.EInvQrCodeDetailRecord

import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeResponse
import galdenia.mtel.loyalty.model.einvoicesync.UnverifiedQrcodeInvoicesItem
import galdenia.mtel.loyalty.retrofit.api.EInvApiErrorException

import kotlinx.coroutines.coroutineScope

internal suspend fun EInvoiceSyncRepository.syncQrCodeInvoices(
    unverifiedQrcodeInvoice: UnverifiedQrcodeInvoicesItem,
    cardNo: String,
    currentRetryCount: Int
) {
    coroutineScope {
        // Both branches send memberId as randomNumber and the item's randomNumber as barCodeToken.
        val data = if (!fetchInfo.isMonsterProxy()) {
            eInvService.queryInvoiceByBarcode(
                invNum = unverifiedQrcodeInvoice.invNum,
                invTerm = unverifiedQrcodeInvoice.invPeriod,
                invDate = unverifiedQrcodeInvoice.invDate,
                randomNumber = memberId,
                barCodeToken = unverifiedQrcodeInvoice.randomNumber,
                sellerBan = fetchInfo.getDecodedAppId()
            )
        } else {
            monsterProxyService.queryInvoiceByBarcode(
                header = apiManager.getMonsterProxyHeaders(),
                invNum = unverifiedQrcodeInvoice.invNum,
                invTerm = unverifiedQrcodeInvoice.invPeriod,
                invDate = unverifiedQrcodeInvoice.invDate,
                randomNumber = memberId,
                barCodeToken = unverifiedQrcodeInvoice.randomNumber,
                sellerBan = fetchInfo.getDecodedAppId()
            )
        }
        data?.let { res: EInvQrCodeResponse ->
            Gson().toJson(res)

            val code = res.code
            // The code must be non-null and equal 200 once converted to Long.
            if (code != null && code.toLong() == 200L) {
                // A 200 reply without invDate stores nothing and throws nothing. The saved record
                // keeps the retry attempt and an uploadQueueTime of 0.
                if (!res.invDate.isNullOrEmpty()) {
                    /**
                     * 如果請求商品明細成功，取得到發票日期。
                     * 存到 DB
                     */
                    qrCodeDetailResponseRecordDao.insert(
                        EInvQrCodeDetailRecord(
                            invId = unverifiedQrcodeInvoice.invId,
                            requestCardNo = cardNo,
                            retryCount = currentRetryCount,
                            uploadQueueTime = 0L,
                            originResponse = res
                        )
                    )
                }
            } else {
                // A null code also reaches this branch, giving an errorCode of null.
                throw EInvApiErrorException.ApiErrorCodeException(errorCode = res.code?.toLong())
            }
        }
    }
}
