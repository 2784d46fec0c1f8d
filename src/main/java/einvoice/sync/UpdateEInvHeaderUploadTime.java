/*
 * Holds a header upload time and a header invoice number, and invoke writes that time into every
 * e-invoice detail row whose header_inv_num matches, returning Unit. The statement is closed in a
 * finally block.
 */
package einvoice.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class UpdateEInvHeaderUploadTime implements Function1 {
    public final long headerUploadTime;
    public final String headerInvNum;

    public UpdateEInvHeaderUploadTime(long headerUploadTime, String headerInvNum) {
        this.headerUploadTime = headerUploadTime;
        this.headerInvNum = headerInvNum;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        SQLiteConnection connection = (SQLiteConnection) sqLiteConnection;

        String sql = "UPDATE e_inv_detail_response_record SET header_upload_time = ? WHERE header_inv_num = ?";
        SQLiteStatement stmt = connection.prepare(sql);
        try {
            int _argIndex = 1;
            stmt.bindLong(_argIndex, headerUploadTime);
            _argIndex = 2;
            // Binding NULL makes the WHERE test unknown for every row, so a null headerInvNum
            // updates nothing.
            if (headerInvNum == null) {
                stmt.bindNull(_argIndex);
            } else {
                stmt.bindText(_argIndex, headerInvNum);
            }
            // QueryPendingEInvDetails wants header_upload_time > 0. A positive value such as 5
            // makes a row eligible if its detail time is 0 and it has a response invoice number; 0
            // or a negative value makes it ineligible.
            stmt.step();
        } finally {
            stmt.close();
        }

        return Unit.INSTANCE;
    }
}
