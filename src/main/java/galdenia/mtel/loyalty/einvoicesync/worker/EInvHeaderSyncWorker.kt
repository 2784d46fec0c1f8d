/*
 * Runs the application's e-invoice sync repository as a coroutine job, setting its
 * debugAlertCallback before calling syncAllInvoicesIfNecessary with the worker's context.
 */
package galdenia.mtel.loyalty.einvoicesync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication

class EInvHeaderSyncWorker(
       val appContext: Context, 
       workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    
    override suspend fun doWork(): Result =
        try {
            (applicationContext as InvoiceMonsterApplication).eInvoiceSyncRepository.let {
                // The callback ignores message and only casts applicationContext, so alerts raised
                // during the sync below produce no output here.
                it.debugAlertCallback = { message ->
                    // Only requires the application to be an InvoiceMonsterApplication
                    applicationContext as InvoiceMonsterApplication
                }
                it.syncAllInvoicesIfNecessary(appContext)
            }
        
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
}
