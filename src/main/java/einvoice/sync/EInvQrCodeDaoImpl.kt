/*
 * Room-backed EInvQrCodeDao where each method passes a connection block to performSuspending.
 * Reads run read-only outside a transaction, and writes run inside one. LoadPendingQrResponses,
 * UpdateQrUploadTime and the shared QrResponseInsertAdapter do the SQL work. deleteBetween passes
 * uploadQueueTime before invId to UpdateQrUploadTime.
 */
package einvoice.sync

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl

internal class EInvQrCodeDaoImpl(database: AppDatabase_Impl) : EInvQrCodeDao {
    val __db = database
    val __insertionAdapter = QrResponseInsertAdapter()

    override suspend fun getAllRecords(): List<EInvQrCodeDetailRecord> {
        // The cast is unchecked because performSuspending returns whatever the block produces.
        @Suppress("UNCHECKED_CAST")
        return performSuspending(__db, true, false, LoadPendingQrResponses()) as List<EInvQrCodeDetailRecord>
    }

    override suspend fun deleteBetween(
        invId: Long,
        uploadQueueTime: Long
    ) {
        performSuspending(
            __db,
            false,
            true,
            UpdateQrUploadTime(uploadQueueTime,invId)
        )
    }

    override suspend fun insert(record: EInvQrCodeDetailRecord) {
        // Insert runs inside a write transaction through this DAO's insertion adapter.
        performSuspending(
            __db,
            false,
            true,
            { connection: SQLiteConnection -> __insertionAdapter.insert(connection, record) }
        )
    }
}
