/*
 * Sets updateTime on the offline invoice record with the given invNum, inside the write
 * transaction that InvRecordDaoImpl opens. Once the value is nonzero, LoadUnsyncedInvRecords stops
 * returning that row.
 */
package einvoice.sync;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateInvRecordTime implements Function1 {
    public final long updateTime;
    public final String invNum;

    public UpdateInvRecordTime(long updateTime, String invNum) {
        this.updateTime = updateTime;
        this.invNum = invNum;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        String _sql = "UPDATE offline_tradition_inv_record SET updateTime = ? WHERE invNum = ?";
        SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            _stmt.bindLong(1, this.updateTime);
            // A null invNum binds NULL, and invNum = NULL is never true in SQL, so no row changes.
            if (this.invNum == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindText(2, this.invNum);
            }
            // A single step runs the update; the number of rows it touched is not reported to the
            // caller.
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
