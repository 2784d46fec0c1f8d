/*
 * Calls syncDataFunction with the attempt index up to maxRetryCount + 1 times, stopping at the
 * first success. Error code 919 stops retrying at once and sets the repository's three retry
 * counts to -1. Other failures are printed and retried after 300 ms.
 */
package galdenia.mtel.loyalty.einvoicesync

import android.content.Context
import galdenia.mtel.loyalty.retrofit.api.EInvApiErrorException
import kotlinx.coroutines.delay

/**
 * Invoke #syncDataFunction with retry mechanism
 */
internal suspend fun retryWhenSyncDataFailed(
    maxRetryCount: Int,
    syncDataFunction: suspend(index: Int) -> Unit,
    repository: EInvoiceSyncRepository,
    context: Context
) {
    (0..maxRetryCount).forEach { index ->
        try {
            syncDataFunction.invoke(index)
            return
        } catch (e: EInvApiErrorException.ApiErrorCodeException) {
            when (e.errorCode) {
                919L -> {
                    // Stop all further retries
                    repository.fetchInfo.retryCount = -1
                    repository.fetchInfo.queueRetryCount = -1
                    repository.fetchInfo.qrcodeRetryCount = -1
                    return
                }
                else -> e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        delay(300)
        // Reaching the last index returns quietly, so the caller gets no exception even when every
        // attempt fails.
        if (index == maxRetryCount)
            return
    }
}
