/*
 * Runs the stored offline invoice records through Room on coroutines: every method builds a
 * one-shot block object and passes it, with the shared database, to DBUtil.performSuspending.
 * Reads pass read-only true and no transaction, while writes pass read-only false and run inside a
 * transaction. Each method returns Object in line with Kotlin's suspend convention: it returns
 * either the result or the suspension marker, and in the second case the real value arrives later
 * through the continuation.
 */
package einvoice.sync;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl;
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeResultHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 離線存發票的實際執行工具
 * */
public final class EInvDetailDaoImpl implements OfflineTraditionInvDao {
    public final AppDatabase_Impl database;

    public final OfflineTraditionInvInsertAdapter insertAdapter;

    public EInvDetailDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new OfflineTraditionInvInsertAdapter();
    }

    @Override
    public Object getAllRecords(Continuation<? super List<OfflineHandTraditionInvRecord>> continuation) {
        final QueryUnuploadedTraditionInv _statement = new QueryUnuploadedTraditionInv();
        return androidx.room.util.DBUtil.performSuspending(database, true, false, _statement, continuation);
    }

    @Override
    public Object insert(OfflineHandTraditionInvRecord record, Continuation<? super Unit> continuation) {
        // The handler receives this DAO along with the record, so it can reach the DAO's public
        // fields while it runs inside the write transaction.
        final HomeResultHandler homeResultHandler = new HomeResultHandler(1, this, record);
        return androidx.room.util.DBUtil.performSuspending(database, false, true, homeResultHandler, continuation);
    }

    @Override
    public Object updateTimeByInvNum(long time, String invNum, Continuation continuation) {
        final UpdateTraditionInvTime updateTraditionInvTime = new UpdateTraditionInvTime(time, invNum);
        return androidx.room.util.DBUtil.performSuspending(database, false, true, updateTraditionInvTime, continuation);
    }
}
