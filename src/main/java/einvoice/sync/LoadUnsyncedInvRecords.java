/*
 * Lists the offline invoice records whose updateTime is still 0 and reads each row's four columns
 * into an OfflineTraditionInvRecord. InvRecordDaoImpl.getAll runs this read-only. Rows stamped
 * with a nonzero time through UpdateInvRecordTime no longer match.
 */
package einvoice.sync;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LoadUnsyncedInvRecords implements Function1 {
    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        SQLiteStatement _stmt = _connection_1.prepare("SELECT * FROM offline_tradition_inv_record WHERE updateTime = 0");
        try {
            // Columns are located by name because SELECT * fixes no order, and a missing column
            // throws here before any row is read.
            int _columnIndexOfInvNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invNum");
            int _columnIndexOfMemberId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberId");
            int _columnIndexOfInvDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invDate");
            int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            ArrayList<OfflineTraditionInvRecord> _result = new ArrayList<>();
            // When no row has updateTime 0, the loop is skipped and an empty list is returned.
            while (_stmt.step()) {
                String _tmpInvNum = _stmt.isNull(_columnIndexOfInvNum) ? null : _stmt.getText(_columnIndexOfInvNum);
                String _tmpMemberId = _stmt.isNull(_columnIndexOfMemberId) ? null : _stmt.getText(_columnIndexOfMemberId);
                String _tmpInvDate = _stmt.isNull(_columnIndexOfInvDate) ? null : _stmt.getText(_columnIndexOfInvDate);
                // Given the WHERE clause, this value is 0 for each returned record.
                long _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                // The constructor takes the values in the column order above.
                _result.add(new OfflineTraditionInvRecord(_tmpInvNum, _tmpMemberId, _tmpInvDate, _tmpUpdateTime));
            }
            return _result;
        } finally {
            // The statement is closed even if a lookup or step throws, so no prepared statement is
            // left open on the connection.
            _stmt.close();
        }
    }
}
