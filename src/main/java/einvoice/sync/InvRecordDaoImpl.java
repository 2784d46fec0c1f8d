/*
 * Implements the invoice record DAO by wrapping each query or write in a small Function1 object
 * and running it through Room's DBUtil.performSuspending. That call supplies the SQLite connection
 * and resumes the coroutine continuation with the block's result. Reads run read-only and outside
 * a transaction, while writes run writable and inside a transaction.
 */
package einvoice.sync;

import androidx.room.util.DBUtil;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl;
import galdenia.mtel.loyalty.fragment.tab_bar.home.InvoiceLookupFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class InvRecordDaoImpl implements InvoiceRecordDao {
    public final AppDatabase_Impl database;
    /**
     * Built once per DAO and read by InsertInvRecord, so every insert through this DAO uses the
     * same INSERT OR REPLACE statement.
     */
    public final InvRecordInsertAdapter insertAdapter;

    public InvRecordDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new InvRecordInsertAdapter();
    }

    @Override
    public final Object getAll(Continuation<? super List<OfflineTraditionInvRecord>> $completion) {
        Function1 _tmpFunction = new LoadUnsyncedInvRecords();
        return DBUtil.performSuspending(this.database, true, false, _tmpFunction, $completion);
    }

    @Override
    public final Object updateUploadTime(long updateTime, String invNum, Continuation $completion) {
        Function1 _tmpFunction = new UpdateInvRecordTime(updateTime, invNum);
        return DBUtil.performSuspending(this.database, false, true, _tmpFunction, $completion);
    }

    @Override
    public final Object getByKey(String invNum, Continuation<? super OfflineTraditionInvRecord> $completion) {
        Function1 _tmpFunction = new InvoiceLookupFunction(invNum, 2);
        return DBUtil.performSuspending(this.database, true, false, _tmpFunction, $completion);
    }

    @Override
    public final Object insert(OfflineTraditionInvRecord record, Continuation<? super Unit> $completion) {
        Function1 _tmpFunction = new InsertInvRecord(this, record);
        return DBUtil.performSuspending(this.database, false, true, _tmpFunction, $completion);
    }
}
