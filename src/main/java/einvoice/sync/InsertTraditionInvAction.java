/*
 * Defers one call to the dao's update adapter for a stored e-invoice detail record. invoke casts
 * its argument to an SQLiteConnection, lets updateAdapter.handle process the record on it, and
 * returns Unit.
 */
package einvoice.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class InsertTraditionInvAction implements Function1 {
    public final EInvDetailRecordDaoImpl dao;
    public final EInvDetailResponseRecord record;

    public InsertTraditionInvAction(EInvDetailRecordDaoImpl dao, EInvDetailResponseRecord record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public final Object invoke(Object db) {
        SQLiteConnection connection = (SQLiteConnection) db;
        dao.updateAdapter.handle(connection, record);
        return Unit.INSTANCE;
    }
}
