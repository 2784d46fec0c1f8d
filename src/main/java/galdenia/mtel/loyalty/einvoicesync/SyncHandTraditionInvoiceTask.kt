/*
 * Sends one stored manual traditional invoice record to the server through the repository, then
 * marks the matching local record by its invoice number.
 */
package galdenia.mtel.loyalty.einvoicesync

import com.google.gson.Gson
import einvoice.sync.OfflineHandTraditionInvRecord
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import kotlinx.coroutines.CoroutineScope

class SyncHandTraditionInvoiceTask(
    private val repository: OfflineInvSyncRepository,
    private val record: OfflineHandTraditionInvRecord
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            val info = repository.syncTargetHandTraditionInvoice(record) as InvoiceManualInputInfo
            Gson().toJson(info)
            // Reached only if the sync returns an InvoiceManualInputInfo; any exception skips this
            // update and is swallowed, leaving the record unmarked.
            repository.updateOfflineHandTraditionInvRecord(record.invNum)
        } catch (e: Exception) {
            e.message
        }
    }
}
