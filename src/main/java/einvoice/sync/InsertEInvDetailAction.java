/*
 * Defers the insert of one stored e-invoice detail record. invoke casts its argument to an
 * SQLiteConnection, hands that connection and the record to the dao's insert adapter, and returns
 * Unit; any other argument type fails the cast.
 */
package einvoice.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class InsertEInvDetailAction implements Function1 {
    public final EInvDetailRecordDaoImpl dao;
    public final EInvDetailResponseRecord record;

    public InsertEInvDetailAction(EInvDetailRecordDaoImpl dao, EInvDetailResponseRecord record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public final Object invoke(Object db) {
        SQLiteConnection connection = (SQLiteConnection) db;
        dao.insertAdapter.insert(connection, record);
        return Unit.INSTANCE;
    }
}
