/*
 * Stores a new updateTime on the offline QR rows whose invNum matches, running as a Room block on
 * the connection it is given, and returns Unit.
 */
package einvoice.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OfflineQrUploadTimeUpdate implements Function1 {
    public final long updateTime;

    public final String invNum;

    public OfflineQrUploadTimeUpdate(long updateTime, String invNum) {
        this.updateTime = updateTime;
        this.invNum = invNum;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object _connection) {
        final String _sql = "UPDATE offline_qr_code_inv_record SET updateTime = ? WHERE invNum = ?";
        final androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) _connection).prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, this.updateTime);
            _argIndex = 2;
            // A null invNum binds NULL, and invNum = NULL is never true in SQL, so nothing is
            // updated.
            if (this.invNum == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, this.invNum);
            }
            // A single step runs the UPDATE, and the number of rows changed is not checked.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
}
