/*
 * Runs as a WorkManager coroutine job that asks the application's splash repository for the API
 * status and returns it as JSON under apiStatus in the output data.
 */
package galdenia.mtel.loyalty.einvoicesync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication

class CheckApiStatusWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        return try {
            val app = applicationContext as InvoiceMonsterApplication
            val repo = app.splashRepository
            val apiStatus = repo.getApiStatus()
            // Serialising to a Gson string fits the status into WorkManager Data, and readers must
            // parse it back.
            val data = workDataOf("apiStatus" to Gson().toJson(apiStatus))
            Result.success(data)
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
