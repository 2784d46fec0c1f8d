/*
 * Holds an update time and an invoice number, and invoke sets updateTime on every QR-code invoice
 * row with that invNum, returning Unit. The statement closes in finally.
 */
package einvoice.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class UpdateQrInvTime implements Function1 {
    public final long updateTime;
    public final String invNum;

    public UpdateQrInvTime(long updateTime, String invNum) {
        this.updateTime = updateTime;
        this.invNum = invNum;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        SQLiteStatement stmt = ((SQLiteConnection) sqLiteConnection).prepare("UPDATE offline_hand_qr_code_inv_record SET updateTime = ? WHERE invNum = ?");
        try {
            int _argIndex = 1;
            stmt.bindLong(_argIndex, updateTime);
            _argIndex = 2;
            // A null invNum binds NULL, which no row equals in SQL, so nothing is updated.
            if (invNum == null) {
                stmt.bindNull(_argIndex);
            } else {
                stmt.bindText(_argIndex, invNum);
            }
            // A non-zero time removes the rows from QueryUnuploadedQrInv, which selects updateTime
            // = 0.
            stmt.step();
            return Unit.INSTANCE;
        } finally {
            stmt.close();
        }
    }
}
