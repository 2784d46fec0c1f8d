/*
 * Refreshes every PhoneBarcodeStatusWidget through its WidgetHelper as a coroutine job, succeeding
 * once updateAllWidgets returns.
 */
package galdenia.mtel.loyalty.einvoicesync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import galdenia.mtel.loyalty.widgets.barcode_widgets.PhoneBarcodeStatusWidget

class UpdateWidgetWorker(
        context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    
    override suspend fun doWork(): Result =
            try {
                PhoneBarcodeStatusWidget.WidgetHelper
                        .updateAllWidgets(applicationContext)
                Result.success()
            } catch (e: Exception) {
                Result.failure()
            }
}
