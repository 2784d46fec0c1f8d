/*
 * Sends a stored carrier-guide answer to the server in the background once the device has a
 * network connection. The scheduler enqueues the worker only when a pending answer exists. The
 * worker then reads that answer, submits it through the repository, and on success overwrites the
 * stored entry with empty option lists.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.di.InjectedApplication
import galdenia.mtel.loyalty.fragment.carrier.source.CarrierGuideRepository
import galdenia.mtel.loyalty.method.api.AppPrefs

class CarrierGuideSubmitWorker(
    context: Context,
    workerParams: WorkerParameters,
    val repository: CarrierGuideRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // No stored answer means there is nothing to send, so the run ends as a success.
        val pending = AppPrefs.getPendingCarrierGuideAnswer(repository.context)
            ?: return Result.success()

        return try {
            repository.submitAnswer(pending.paymentOptions, pending.membershipOptions)

            repository.savePendingAnswer(emptyList(), emptyList())

            Result.success()
        } catch (t: Exception) {

            // runAttemptCount starts at 0, so runs with counts 0, 1 and 2 ask for a retry, and the
            // run with count 3 gives up.
            if (runAttemptCount < 3) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }

    object CarrierGuideSubmitScheduler {

        fun enqueue(context: InjectedApplication) {
            if (AppPrefs.getPendingCarrierGuideAnswer(context) == null) return

            val request =
                OneTimeWorkRequestBuilder<CarrierGuideSubmitWorker>().setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresBatteryNotLow(false).setRequiresCharging(false)
                        .setRequiresDeviceIdle(false).setRequiresStorageNotLow(false)
                        .build()
                ).build()

            // KEEP leaves any work already queued under this name in place and drops the new
            // request.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "CARRIER_GUIDE_SUBMIT_WORK", ExistingWorkPolicy.KEEP, request
            )
        }
    }
}
