/*
 * Runs the application's four offline invoice sync steps as one coroutine job, in a fixed order:
 * traditional, QR code, hand traditional, then hand QR code.
 */
package galdenia.mtel.loyalty.einvoicesync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication

class OfflineInvoiceSyncWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result =
        try {
            (applicationContext as InvoiceMonsterApplication).offlineInvSyncRepository.apply {
                // The steps run one after another, so an exception in one skips the rest and fails
                // the whole work even if earlier steps finished.
                syncTraditionInvoiceIfNecessary()
                syncQrCodeInvoiceIfNecessary()
                syncHandTraditionInvoiceIfNecessary()
                syncHandQrCodeInvoiceIfNecessary()
            }
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
}
