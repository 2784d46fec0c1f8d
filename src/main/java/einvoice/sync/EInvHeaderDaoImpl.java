/*
 * Carries out the invoice-header operations through Room by wrapping each call's arguments in a
 * one-shot block and passing it to DBUtil.performSuspending with the shared database. Queries run
 * read-only with no transaction, while the upload-time update and the upsert run as writes inside
 * a transaction. The upsert goes through EInvHeaderUpsertTransaction, which calls back into this
 * DAO's insertAdapter.
 */
package einvoice.sync;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EInvHeaderDaoImpl implements EInvHeaderDao {
    public final AppDatabase_Impl database;

    /**
     * This field is public so EInvHeaderUpsertTransaction can reach it, and it is created once and
     * reused for every upsert on this DAO.
     */
    public final EInvHeadersResponseInsertAdapter insertAdapter;

    public EInvHeaderDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        insertAdapter = new EInvHeadersResponseInsertAdapter();
    }

    @Override
    public Object getAll(Continuation<? super List<EInvHeadersResponseRecord>> continuation) {
        final EInvHeaderPendingQuery eInvHeaderPendingQuery = new EInvHeaderPendingQuery();
        return androidx.room.util.DBUtil.performSuspending(database, true, false, eInvHeaderPendingQuery, continuation);
    }

    @Override
    public Object getByDateRange(String dateRange, Continuation<? super EInvHeadersResponseRecord> continuation) {
        final galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.HeaderQueryFunction headerQueryFunction = new galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.HeaderQueryFunction(this, dateRange);
        return androidx.room.util.DBUtil.performSuspending(database, true, false, headerQueryFunction, continuation);
    }

    @Override
    public Object updateUploadTime(long time, String dateRange, Continuation continuation) {
        final EInvHeaderUploadTimeUpdate eInvHeaderUploadTimeUpdate = new EInvHeaderUploadTimeUpdate(time, dateRange);
        // A stamp of 0 leaves the row in EInvHeaderPendingQuery's result, because that query
        // selects upload_time = 0.
        return androidx.room.util.DBUtil.performSuspending(database, false, true, eInvHeaderUploadTimeUpdate, continuation);
    }

    @Override
    public Object upsert(EInvHeadersResponseRecord headers, Continuation<? super Unit> continuation) {
        final EInvHeaderUpsertTransaction eInvHeaderUpsertTransaction = new EInvHeaderUpsertTransaction(this, headers);
        return androidx.room.util.DBUtil.performSuspending(database, false, true, eInvHeaderUpsertTransaction, continuation);
    }
}
