/*
 * Stores a scanned invoice QR code text pair offline for the current member, keyed by an invoice
 * number taken from the left text. Invoking the task does nothing when the left text is too short
 * or a record with that number already exists; otherwise it inserts a new record.
 */
package galdenia.mtel.loyalty.einvoicesync

import einvoice.sync.OfflineQrCodeInvRecord
import kotlinx.coroutines.CoroutineScope

class InsertOfflineQrCodeInvRecordTask(
    private val repository: OfflineInvSyncRepository,
    private val leftText: String,
    private val rightText: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // The invoice number needs at least 10 characters, so shorter text returns without
            // storing anything.
            if (leftText.length < 10) {
                return
            }
            // The invoice number is the first 10 characters of the left QR code text
            val invNum = leftText.substring(0, 10)
            // Skips duplicates: with left text "AB12345678rest", invNum is "AB12345678", and an
            // existing record with that number stops the insert.
            if (repository.offlineQrCodeInvRecordDao.getByInvNum(invNum) != null) {
                return
            }
            val item = OfflineQrCodeInvRecord(
                invNum,
                repository.memberId,
                leftText,
                rightText,
                0L
            )
            repository.offlineQrCodeInvRecordDao.insert(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
