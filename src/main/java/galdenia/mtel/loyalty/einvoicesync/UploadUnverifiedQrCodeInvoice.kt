/*
 * Uploads one unverified paper invoice unless its invoice number has reached the API restriction,
 * in which case only a debug alert is shown.
 */
package galdenia.mtel.loyalty.einvoicesync

import einvoice.sync.RestrictManager
import galdenia.mtel.loyalty.model.einvoicesync.FetchEInvInfo
import galdenia.mtel.loyalty.model.einvoicesync.UnverifiedQrcodeInvoicesItem

/**
 * idx is passed through unchanged to syncQrCodeInvoices.
 */
internal suspend fun EInvoiceSyncRepository.uploadUnverifiedQrCodeInvoice(
    unverifiedQrcodeInvoice: UnverifiedQrcodeInvoicesItem,
    info: FetchEInvInfo,
    idx: Int
) {
    val restrictKey = RestrictManager.sha256Hex(unverifiedQrcodeInvoice.invNum).also {
        unverifiedQrcodeInvoice.invNum.let { invNum ->
            if (apiRestrictUtil.isRestrictReached(
                    it
                )
            ) {
                showDebugAlert("紙本發票:$invNum 已超過限流重試！\n" +
                        "下次可請求時間為：${apiRestrictUtil.getRestrictExpiryTime(it)}"
                )
                // Because it sits inside inline lambdas, this return exits
                // uploadUnverifiedQrCodeInvoice itself and skips syncQrCodeInvoices.
                return
            }
        }
    }

    // 呼叫 QRCode 專屬重試流程:
    syncQrCodeInvoices(unverifiedQrcodeInvoice, info.cardNo, idx)
}
