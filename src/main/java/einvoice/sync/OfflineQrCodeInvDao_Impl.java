/*
 * Runs the offline QR-code invoice reads and writes through Room's DBUtil.performSuspending. Each
 * operation is a block object passed with the database and the caller's continuation, and the
 * result or Unit comes back through that continuation. The database is fixed at construction, and
 * each dao creates its own insert adapter.
 */
package einvoice.sync;

import galdenia.mtel.loyalty.fragment.tab_bar.HomeUiUpdater;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OfflineQrCodeInvDao_Impl implements OfflineQrCodeInvDao {
    public final AppDatabase_Impl database;
    public final OfflineQrCodeInvInsertAdapter insertAdapter;

    public OfflineQrCodeInvDao_Impl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new OfflineQrCodeInvInsertAdapter();
    }

    @Override
    public final Object getAllRecords(Continuation<? super List<OfflineHandQrCodeInvRecord>> continuation) {
        QueryUnuploadedQrInv queryAction = new QueryUnuploadedQrInv();
        // The query runs as read-only and outside a transaction (isReadOnly true, inTransaction
        // false).
        return androidx.room.util.DBUtil.performSuspending(database, true, false, queryAction, continuation);
    }

    @Override
    public final Object updateTimeByInvNum(long updateTime, String invNum, Continuation continuation) {
        UpdateQrInvTime performAction = new UpdateQrInvTime(updateTime, invNum);
        // Writes are marked as not read-only and run inside a transaction, so the UPDATE either
        // completes or leaves the table unchanged.
        return androidx.room.util.DBUtil.performSuspending(database, false, true, performAction, continuation);
    }

    @Override
    public final Object insert(OfflineHandQrCodeInvRecord record, Continuation<? super Unit> continuation) {
        HomeUiUpdater performAction = new HomeUiUpdater(2, this, record);
        return androidx.room.util.DBUtil.performSuspending(database, false, true, performAction, continuation);
    }
}
