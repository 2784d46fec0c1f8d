/*
 * Sends one stored scanned QR code invoice record to the server through the repository, then marks
 * that local record by its invoice number.
 */
package galdenia.mtel.loyalty.einvoicesync

import com.google.gson.Gson
import einvoice.sync.OfflineQrCodeInvRecord
import galdenia.mtel.loyalty.model.home.ScanInvoiceQrInfoV3
import kotlinx.coroutines.CoroutineScope

class SyncQrCodeInvoiceTask(
    private val repository: OfflineInvSyncRepository,
    private val record: OfflineQrCodeInvRecord
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            val info = repository.syncTargetQrCodeInvoice(record) as ScanInvoiceQrInfoV3
            Gson().toJson(info)
            // Reached only if the sync returns a ScanInvoiceQrInfoV3; any exception skips this
            // update and is swallowed, leaving the record unmarked.
            repository.updateOfflineQrCodeInvRecord(record.invNum)
        } catch (e: Exception) {
            e.message
        }
    }
}
