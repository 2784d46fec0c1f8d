/*
 * Sends one stored manual QR code invoice record to the server through the repository and, once
 * that call succeeds, marks the local record by its invoice number.
 */
package galdenia.mtel.loyalty.einvoicesync

import com.google.gson.Gson
import einvoice.sync.OfflineHandQrCodeInvRecord
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import kotlinx.coroutines.CoroutineScope

class SyncHandQrCodeInvoiceTask(
    private val repository: OfflineInvSyncRepository,
    private val record: OfflineHandQrCodeInvRecord
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            val info = repository.syncTargetHandQrCodeInvoice(record) as InvoiceManualInputInfo
            Gson().toJson(info)
            // Reached only if the sync returns an InvoiceManualInputInfo; a failed call or a
            // result of another type throws, is swallowed below, and leaves the record unmarked.
            repository.updateOfflineHandQrCodeInvRecord(record.invNum)
        } catch (e: Exception) {
            e.message
        }
    }
}
