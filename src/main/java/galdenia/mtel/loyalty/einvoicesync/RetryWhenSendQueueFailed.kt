/*
 * Tries sendDataToQueue up to maxRetryCount + 1 times and reports the outcome once through
 * finishAction: null on the first success, or the last exception if every attempt fails.
 */
package galdenia.mtel.loyalty.einvoicesync

import kotlinx.coroutines.delay

private suspend fun retryWhenSendQueueFailed(
    maxRetryCount: Int,
    sendDataToQueue: suspend () -> Unit,
    finishAction: suspend (lastException: Exception?) -> Unit
) {
    (0..maxRetryCount).forEach { index ->
        try {
            sendDataToQueue.invoke()
        } catch (e: Exception) {
            delay(300)
            // With maxRetryCount 2, failures at indices 0 and 1 move on to the next attempt, while
            // a third failure ends the loop.
            if (index == maxRetryCount) {
                finishAction.invoke(e)
                return
            }
            return@forEach
        }
        finishAction.invoke(null)
        return
    }
    // No attempt was made when maxRetryCount is negative
    finishAction.invoke(null)
}
