/*
 * Carries out the offline QR invoice operations through Room: each method wraps its arguments in a
 * one-shot block and passes it, with the shared database, to DBUtil.performSuspending. Lookups run
 * read-only with no transaction, while the insert and the upload-time update run as writes inside
 * a transaction. getPending lists records whose updateTime column is 0, and updateUploadTime with
 * any other value takes a record off that list.
 */
package einvoice.sync;

import galdenia.mtel.loyalty.fragment.carrier.CarrierApplyResultHandler3;
import galdenia.mtel.loyalty.fragment.tab_bar.HomeMoneyHandler;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OfflineQrDaoImpl implements OfflineQrDao {
    public final AppDatabase_Impl database;

    public final OfflineQrInsertAdapter insertAdapter;

    public OfflineQrDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new OfflineQrInsertAdapter();
    }

    @Override
    public Object insert(OfflineQrCodeInvRecord offlineQrCodeInvRecord, Continuation<? super Unit> continuation) {
        final HomeMoneyHandler homeMoneyHandler = new HomeMoneyHandler(1, this, offlineQrCodeInvRecord);
        // The handler receives this DAO together with the record, so it can reach insertAdapter
        // inside the write transaction.
        return androidx.room.util.DBUtil.performSuspending(database, false, true, homeMoneyHandler, continuation);
    }

    @Override
    public Object getByInvNum(String invNum, Continuation<? super OfflineQrCodeInvRecord> continuation) {
        final CarrierApplyResultHandler3 carrierApplyResultHandler3 = new CarrierApplyResultHandler3(invNum, 2);
        // The raw Continuation cast only loosens the generic type so it fits performSuspending.
        return androidx.room.util.DBUtil.performSuspending(database, true, false, carrierApplyResultHandler3, (Continuation) continuation);
    }

    @Override
    public Object updateUploadTime(long time, String invNum, Continuation continuation) {
        final OfflineQrUploadTimeUpdate offlineQrUploadTimeUpdate = new OfflineQrUploadTimeUpdate(time, invNum);
        return androidx.room.util.DBUtil.performSuspending(database, false, true, offlineQrUploadTimeUpdate, continuation);
    }

    @Override
    public Object getPending(Continuation<? super List<OfflineQrCodeInvRecord>> continuation) {
        final OfflineQrPendingQuery offlineQrPendingQuery = new OfflineQrPendingQuery();
        return androidx.room.util.DBUtil.performSuspending(database, true, false, offlineQrPendingQuery, continuation);
    }
}
