package galdenia.mtel.loyalty.einvoicesync

import android.content.Context
import galdenia.mtel.loyalty.model.einvoicesync.FetchEInvInfo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class SyncCardInvoicesTask(
    private val fetchInfo: FetchEInvInfo,
    private val repository: EInvoiceSyncRepository,
    private val context: Context
) {

    /**
     * Syncs card invoice headers and details and hands them to the upload queue.
     * Any exception ends the sync silently.
     */
    suspend fun run() {
        try {
            // Verify carrier if needed
            val canProceed = if (fetchInfo.isMonsterProxy()) {
                repository.verifyCarrierBeforeFetch(context)
            } else {
                true
            }

            // When verification returns false, nothing is fetched or uploaded.
            if (canProceed) {
                // Sync invoice headers and details
                syncInvoiceHeaders(context)
                // Headers are uploaded even when no date ranges were fetched. This happens before
                // the member id is refreshed and details are synced.
                repository.uploadAvailableHeaders(fetchInfo.queueUrl, fetchInfo.queueRetryCount)
                repository.memberId = repository.memberIdProvider.getMemberId()

                // run() suspends until the detail sync on the io dispatcher finishes, so details
                // upload only afterwards.
                withContext(repository.ioDispatcher) {
                    repository.syncInvoiceDetailsIfNecessary(context)
                }
                repository.uploadAvailableDetails(fetchInfo.queueUrl, fetchInfo.queueRetryCount)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Fetches the target invoice headers when there are date ranges to fetch.
     */
    private suspend fun syncInvoiceHeaders(context: Context) {
        // With an empty date range list, no header request is made.
        if (fetchInfo.dateRangeList.isNotEmpty()) {
            coroutineScope {
                getTargetInvHeaders(repository, context)
            }
        }
    }
}
