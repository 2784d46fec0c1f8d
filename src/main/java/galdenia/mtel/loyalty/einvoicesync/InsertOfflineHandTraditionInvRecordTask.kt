/*
 * Saves one manually entered traditional invoice to the local offline store, tagged with the
 * repository's current member id. The constructor captures the invoice fields, and invoking the
 * task builds the record and inserts it through the repository's DAO.
 */
package galdenia.mtel.loyalty.einvoicesync

import einvoice.sync.OfflineHandTraditionInvRecord
import kotlinx.coroutines.CoroutineScope

class InsertOfflineHandTraditionInvRecordTask(
    private val repository: OfflineInvSyncRepository,
    private val invNum: String,
    private val invDate: String,
    private val comment: String,
    private val amount: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val item = OfflineHandTraditionInvRecord(
                0L,
                invNum,
                repository.memberId,
                invDate,
                comment,
                amount,
                0L
            )
            repository.offlineHandTraditionInvRecordDao.insert(item)
        } catch (e: Exception) {
            // Any failure, including one from the insert, is printed and swallowed, so the caller
            // cannot tell whether the row was written.
            e.printStackTrace()
        }
    }
}
