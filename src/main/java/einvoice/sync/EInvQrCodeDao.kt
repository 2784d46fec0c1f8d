/*
 * Suspend contract to list, insert and change EInvQrCodeDetailRecord storage by invId and queue
 * time.
 */
package einvoice.sync

interface EInvQrCodeDao {
    suspend fun getAllRecords(): List<EInvQrCodeDetailRecord>

    suspend fun insert(record: EInvQrCodeDetailRecord)

    suspend fun deleteBetween(invId: Long, uploadQueueTime: Long)
}
