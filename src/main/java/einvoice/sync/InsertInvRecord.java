/*
 * Writes one invoice record on the connection Room passes in, using the DAO's shared insert
 * adapter, so the row is inserted or replaced; it returns Unit because the caller needs no value.
 */
package einvoice.sync;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InsertInvRecord implements Function1 {
    public final InvRecordDaoImpl dao;
    public final OfflineTraditionInvRecord record;

    public InsertInvRecord(InvRecordDaoImpl dao, OfflineTraditionInvRecord record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        this.dao.insertAdapter.insert(_connection_1, this.record);
        return Unit.INSTANCE;
    }
}
