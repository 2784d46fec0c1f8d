/*
 * Writes the current epoch-millisecond time as the upload time of the record with this invoice
 * number, through offlineQrCodeInvRecordDao on the repository's ioDispatcher.
 */
package galdenia.mtel.loyalty.einvoicesync

import java.util.Objects
import kotlinx.coroutines.withContext

internal suspend fun OfflineInvSyncRepository.updateOfflineQrCodeInvRecord(invNum: String) {
    withContext(this.ioDispatcher) {
        try {
            this@updateOfflineQrCodeInvRecord.offlineQrCodeInvRecordDao.updateUploadTime(System.currentTimeMillis(), invNum)
        } catch (exception: Exception) {
            // DAO failures are printed and swallowed, so callers cannot tell whether the record
            // was stamped.
            exception.printStackTrace()
            Objects.toString(Unit)
        }
    }
}
