/*
 * Holds a detail upload time and a header invoice number, and invoke writes that time into every
 * e-invoice detail row whose header_inv_num matches, returning Unit. The statement is closed in a
 * finally block.
 */
package einvoice.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class UpdateEInvDetailUploadTime implements Function1 {
    public final long detailUploadTime;
    public final String headerInvNum;

    public UpdateEInvDetailUploadTime(long detailUploadTime, String headerInvNum) {
        this.detailUploadTime = detailUploadTime;
        this.headerInvNum = headerInvNum;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        SQLiteConnection connection = (SQLiteConnection) sqLiteConnection;

        String sql = "UPDATE e_inv_detail_response_record SET detail_upload_time = ? WHERE header_inv_num = ?";
        SQLiteStatement stmt = connection.prepare(sql);
        try {
            int _argIndex = 1;
            stmt.bindLong(_argIndex, detailUploadTime);
            _argIndex = 2;
            // A null headerInvNum binds NULL, and in SQL header_inv_num = NULL is never true, so
            // no row changes.
            if (headerInvNum == null) {
                stmt.bindNull(_argIndex);
            } else {
                stmt.bindText(_argIndex, headerInvNum);
            }
            // A single step runs the UPDATE. A non-zero time takes the matched rows out of
            // QueryPendingEInvDetails, which requires detail_upload_time = 0.
            stmt.step();
        } finally {
            stmt.close();
        }

        return Unit.INSTANCE;
    }
}
