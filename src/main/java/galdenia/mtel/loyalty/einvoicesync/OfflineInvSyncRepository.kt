/*
 * Saves a member's offline invoice records through four DAOs and later uploads them, doing all
 * database and network work on the IO dispatcher. Each insert method wraps its DAO write in a try
 * block that prints any exception and returns, so the caller is never told whether the save
 * worked. Each sync method loads the stored records of one kind, starts one async upload per
 * record and waits for all of them. The syncTarget methods build the request and call objects that
 * the sync tasks use to upload a single record.
 */
package galdenia.mtel.loyalty.einvoicesync

import einvoice.sync.InvoiceRecordDao
import einvoice.sync.OfflineHandQrCodeInvRecord
import einvoice.sync.OfflineHandTraditionInvRecord
import einvoice.sync.OfflineQrCodeInvDao
import einvoice.sync.OfflineQrCodeInvRecord
import einvoice.sync.OfflineQrDao
import einvoice.sync.OfflineTraditionInvDao
import einvoice.sync.OfflineTraditionInvRecord
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import network.ApiService

class OfflineInvSyncRepository constructor(
    val memberId: String,
    val service: ApiService,
    val apiManager: ApiManager,
    val offlineQrCodeInvRecordDao: OfflineQrDao,
    val offlineTraditionInvRecordDao: InvoiceRecordDao,
    val offlineHandQrCodeInvRecordDao: OfflineQrCodeInvDao,
    val offlineHandTraditionInvRecordDao: OfflineTraditionInvDao
) {
    /**
     * Every public suspend method switches to this dispatcher, so callers may use them from the
     * main thread.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun insertOfflineHandQrCodeInvRecord(invNum: String, randomNum: String, invDate: String) {
        withContext(ioDispatcher) {
            try {
                // The record is stamped with the repository's memberId, so one repository instance
                // only ever writes records for one member.
                offlineHandQrCodeInvRecordDao.insert(OfflineHandQrCodeInvRecord(0, invNum, memberId, randomNum, invDate, 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun insertOfflineHandTraditionInvRecord(amount: Int, invNum: String, invDate: String, comment: String?) {
        withContext(ioDispatcher) {
            try {
                // A null comment is stored as an empty string.
                offlineHandTraditionInvRecordDao.insert(OfflineHandTraditionInvRecord(0, invNum, memberId, invDate, comment ?: "", amount, 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun insertOfflineQrCodeInvRecord(invNum: String, rightText: String) {
        withContext(ioDispatcher) {
            try {
                // The task is invoked with the withContext scope, so any work it starts is a child
                // of this block and finishes before the method returns.
                InsertOfflineQrCodeInvRecordTask(this@OfflineInvSyncRepository, invNum, rightText)(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Because getByKey looks the record up by invNum, calling this twice with the same number
     * stores only the first invoice date.
     */
    suspend fun insertOfflineTraditionInvRecord(invNum: String, invDate: String) {
        withContext(ioDispatcher) {
            try {
                // Only store the invoice if it is not recorded yet
                val tradeInv = offlineTraditionInvRecordDao.getByKey(invNum)
                if (tradeInv == null) {
                    offlineTraditionInvRecordDao.insert(OfflineTraditionInvRecord(invNum, memberId, invDate, 0))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike the insert methods, the sync methods catch nothing; if one upload fails, its siblings
     * are cancelled and the exception reaches the caller.
     */
    suspend fun syncHandQrCodeInvoiceIfNecessary() {
        withContext(ioDispatcher) {
            val unsynced = offlineHandQrCodeInvRecordDao.getAllRecords()
            if (unsynced.isNotEmpty()) {
                // Upload all stored records concurrently and wait for every one
                unsynced.map { async { SyncHandQrCodeInvoiceTask(this@OfflineInvSyncRepository, it).invoke(this) } }.awaitAll()
            }
        }
    }

    suspend fun syncHandTraditionInvoiceIfNecessary() {
        withContext(ioDispatcher) {
            val unsynced = offlineHandTraditionInvRecordDao.getAllRecords()
            if (unsynced.isNotEmpty()) {
                unsynced.map { async { SyncHandTraditionInvoiceTask(this@OfflineInvSyncRepository, it).invoke(this) } }.awaitAll()
            }
        }
    }

    suspend fun syncQrCodeInvoiceIfNecessary() {
        withContext(ioDispatcher) {
            // The scanned QR table is read with getPending rather than getAll, so only the records
            // that DAO reports as pending are uploaded.
            val unsynced = offlineQrCodeInvRecordDao.getPending()
            if (unsynced.isNotEmpty()) {
                unsynced.map { async { SyncQrCodeInvoiceTask(this@OfflineInvSyncRepository, it).invoke(this) } }.awaitAll()
            }
        }
    }

    suspend fun syncTraditionInvoiceIfNecessary() {
        withContext(ioDispatcher) {
            val unsynced = offlineTraditionInvRecordDao.getAll()
            if (unsynced.isNotEmpty()) {
                // Tradition records are passed to syncTraditionInvoice directly rather than
                // through a task object.
                unsynced.map { async { syncTraditionInvoice(it) } }.awaitAll()
            }
        }
    }

    // One upload of a stored offline record; the request refreshes tokens once when needed.
    suspend fun syncTargetHandQrCodeInvoice(record: OfflineHandQrCodeInvRecord) =
        HandQrCodeInvoiceRequest(apiManager, { HandQrCodeInvoiceManualInputCall(this, record)() }, 0, 1, false)()

    /**
     * Uses the same single-upload pattern as the hand QR code method, with the tradition request
     * and call types.
     */
    suspend fun syncTargetHandTraditionInvoice(record: OfflineHandTraditionInvRecord) =
        HandTraditionInvoiceRequest(apiManager, { HandTraditionInvoiceManualInputCall(this, record)() }, 0, 1, false)()

    /**
     * Uses the same single-upload pattern again, for scanned QR records.
     */
    suspend fun syncTargetQrCodeInvoice(record: OfflineQrCodeInvRecord) =
        ScanInvoiceQrRequest(apiManager, { ScanInvoiceQrCall(this, record)() }, 0, 1, false)()
}
