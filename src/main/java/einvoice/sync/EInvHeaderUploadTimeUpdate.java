/*
 * Sets upload_time on the invoice-header rows whose date_range matches, running as a Room block on
 * the connection it is handed.
 */
package einvoice.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EInvHeaderUploadTimeUpdate implements Function1 {
    public final long uploadTime;

    public final String dateRange;

    public EInvHeaderUploadTimeUpdate(long uploadTime, String dateRange) {
        this.uploadTime = uploadTime;
        this.dateRange = dateRange;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object _connection) {
        final String _sql = "UPDATE e_inv_headers_response_record SET upload_time = ? WHERE date_range = ?";
        final androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) _connection).prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, uploadTime);
            _argIndex = 2;
            // A null dateRange binds NULL, and date_range = NULL is never true in SQL, so no row
            // changes.
            if (dateRange == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, dateRange);
            }
            _stmt.step();
        } finally {
            _stmt.close();
        }
        // One step executes the UPDATE. The number of changed rows is not reported, and Unit is
        // returned either way.
        return Unit.INSTANCE;
    }
}
