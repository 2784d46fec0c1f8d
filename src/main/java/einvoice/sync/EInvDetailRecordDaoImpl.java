/*
 * Reads and writes EInvDetailResponseRecord rows through Room on coroutines. Each method wraps its
 * arguments in a one-shot block and hands it, with the shared database, to
 * DBUtil.performSuspending. Queries run read-only without a transaction, while inserts and
 * upload-time updates run as writes inside a transaction. The insert blocks and the header lookup
 * receive this DAO itself, while the update blocks are built from plain values only.
 */
package einvoice.sync;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl;
import galdenia.mtel.loyalty.widgets.dialog.EInvDetailFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 一般發票的實際執行工具
 * */
public final class EInvDetailRecordDaoImpl implements EInvDetailDao {
    public final AppDatabase_Impl database;

    /**
     * Built once per DAO instance, so blocks that are handed this DAO can use these adapters for
     * the actual statements.
     */
    public final EInvDetailRecordInsertAdapter insertAdapter;

    public final EInvDetailRecordUpdateAdapter updateAdapter;

    public EInvDetailRecordDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EInvDetailRecordInsertAdapter();
        this.updateAdapter = new EInvDetailRecordUpdateAdapter();
    }

    @Override
    public Object getPendingDetails(Continuation<? super List<EInvDetailResponseRecord>> continuation) {
        final QueryPendingEInvDetails queryPendingEInvDetails = new QueryPendingEInvDetails();
        return androidx.room.util.DBUtil.performSuspending(database, true, false, queryPendingEInvDetails, continuation);
    }

    @Override
    public Object getByHeaderInvNum(String headerInvNum, Continuation<? super List<EInvDetailResponseRecord>> continuation) {
        final EInvDetailFunction eInvDetailFunction = new EInvDetailFunction(this, headerInvNum);
        // The raw Continuation cast only loosens the generic type so it fits performSuspending,
        // and the list still arrives through the same continuation.
        return androidx.room.util.DBUtil.performSuspending(database, true, false, eInvDetailFunction, (Continuation) continuation);
    }

    /**
     * insertDetail and insertHeader both take a whole EInvDetailResponseRecord. They differ only in the
     * action object that runs the write.
     */
    @Override
    public Object insertDetail(EInvDetailResponseRecord record, Continuation<? super Unit> continuation) {
        final InsertTraditionInvAction insertTraditionInvAction = new InsertTraditionInvAction(this, record);
        return androidx.room.util.DBUtil.performSuspending(database, false, true, insertTraditionInvAction, continuation);
    }

    @Override
    public Object insertHeader(EInvDetailResponseRecord record, Continuation<? super Unit> continuation) {
        final InsertEInvDetailAction insertEInvDetailAction = new InsertEInvDetailAction(this, record);
        return androidx.room.util.DBUtil.performSuspending(database, false, true, insertEInvDetailAction, continuation);
    }

    @Override
    public Object updateDetailUploadTime(long detailTime, String headerInvNum, Continuation continuation) {
        final UpdateEInvDetailUploadTime updateEInvDetailUploadTime = new UpdateEInvDetailUploadTime(detailTime, headerInvNum);
        // The table keeps detail_upload_time and header_upload_time as separate columns, so the
        // detail stamp and the header stamp are set by separate calls, each given headerInvNum.
        return androidx.room.util.DBUtil.performSuspending(database, false, true, updateEInvDetailUploadTime, continuation);
    }

    @Override
    public Object updateHeaderUploadTime(long headerTime, String headerInvNum, Continuation continuation) {
        final UpdateEInvHeaderUploadTime updateEInvHeaderUploadTime = new UpdateEInvHeaderUploadTime(headerTime, headerInvNum);
        return androidx.room.util.DBUtil.performSuspending(database, false, true, updateEInvHeaderUploadTime, continuation);
    }
}
