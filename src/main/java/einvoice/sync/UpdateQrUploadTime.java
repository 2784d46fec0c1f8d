/*
 * Sets upload_queue_time on the QR response row with the given inv_id; a nonzero value removes
 * that row from LoadPendingQrResponses' result, while 0 puts it back.
 */
package einvoice.sync;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateQrUploadTime implements Function1 {
    public final long uploadQueueTime;
    public final long invId;

    public UpdateQrUploadTime(long uploadQueueTime, long invId) {
        this.uploadQueueTime = uploadQueueTime;
        this.invId = invId;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        String _sql = "UPDATE e_inv_qr_code_detail_response_record SET upload_queue_time = ? WHERE inv_id = ?";
        SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            _stmt.bindLong(1, this.uploadQueueTime);
            _stmt.bindLong(2, this.invId);
            // An unknown inv_id updates nothing and still returns Unit, so a caller cannot tell a
            // miss from a hit.
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
