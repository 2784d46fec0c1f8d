/*
 * Deletes the file whose path arrives as key_file_path in the work input, and succeeds whenever
 * the file no longer exists afterwards.
 */
package galdenia.mtel.loyalty.einvoicesync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File

class DeleteFileWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // With no path there is nothing to delete, so the work fails at once.
        val filePath = inputData.getString("key_file_path") ?: return Result.failure()
        return try {
            val file = File(filePath)
            if (file.exists()) {
                if (file.delete()) {
                    Result.success()
                } else {
                    Result.failure()
                }
            } else {
                // A missing file counts as success, so rerunning the work after an earlier
                // deletion does not fail.
                Result.success()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
    }
}
