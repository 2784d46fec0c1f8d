/*
 * Uploads each unverified QR code invoice in info in its own async coroutine, wrapped in the
 * repository's retry helper with info.qrcodeRetryCount.
 */
package galdenia.mtel.loyalty.einvoicesync

import android.content.Context
import galdenia.mtel.loyalty.model.einvoicesync.FetchEInvInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * QrCodeInvoiceSync.kt
 *
 * 對 info 中每張未驗證的 QR code 發票並行同步，
 * 每張最多重試 info.qrcodeRetryCount 次
 */
suspend fun CoroutineScope.getQrCodeInvoices(
    repo: EInvoiceSyncRepository,
    info: FetchEInvInfo,
    context: Context
): List<Unit> {
    // An empty invoice list starts no coroutines, so awaitAll returns an empty list.
    val deferreds = info.unverifiedQrcodeInvoices.map { unverifiedQrcodeInvoice ->
        async {
            repo.retryWhenSyncDataFailed(
                info.qrcodeRetryCount,
                context
            ) {
                repo.uploadUnverifiedQrCodeInvoice(
                    unverifiedQrcodeInvoice,
                    info,
                    it
                )
            }
        }
    }
    // Results keep input order; any child failure makes awaitAll throw.
    return deferreds.awaitAll()
}
