/*
 * Lists the offline QR invoice rows whose updateTime is 0, turning each into an
 * OfflineQrCodeInvRecord. As a Room block it prepares the SELECT on the given connection and
 * resolves the column indexes by name once. It reads each row's four text columns with null checks
 * and the time as a long, and it closes the statement in finally even if reading throws.
 */
package einvoice.sync;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OfflineQrPendingQuery implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object _connection) {
        // 0 is the only pending value. OfflineQrUploadTimeUpdate with any other number, for
        // example 5, removes the row from this result.
        final String _sql = "SELECT * FROM offline_qr_code_inv_record WHERE updateTime = 0";
        final androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) _connection).prepare(_sql);
        try {
            // Looking columns up by name keeps SELECT * independent of column order, and a missing
            // column throws before any row is read.
            final int _columnIndexOfInvNum = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invNum");
            final int _columnIndexOfMemberId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberId");
            final int _columnIndexOfLeftText = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leftText");
            final int _columnIndexOfRightText = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rightText");
            final int _columnIndexOfUpdateTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            final List<OfflineQrCodeInvRecord> _result = new ArrayList<OfflineQrCodeInvRecord>();
            while (_stmt.step()) {
                final OfflineQrCodeInvRecord _item;
                final String _tmpInvNum;
                if (_stmt.isNull(_columnIndexOfInvNum)) {
                    _tmpInvNum = null;
                } else {
                    _tmpInvNum = _stmt.getText(_columnIndexOfInvNum);
                }
                final String _tmpMemberId;
                if (_stmt.isNull(_columnIndexOfMemberId)) {
                    _tmpMemberId = null;
                } else {
                    _tmpMemberId = _stmt.getText(_columnIndexOfMemberId);
                }
                final String _tmpLeftText;
                if (_stmt.isNull(_columnIndexOfLeftText)) {
                    _tmpLeftText = null;
                } else {
                    _tmpLeftText = _stmt.getText(_columnIndexOfLeftText);
                }
                final String _tmpRightText;
                if (_stmt.isNull(_columnIndexOfRightText)) {
                    _tmpRightText = null;
                } else {
                    _tmpRightText = _stmt.getText(_columnIndexOfRightText);
                }
                final long _tmpUpdateTime;
                // updateTime has no null check and is passed as the record's last constructor
                // argument.
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                _item = new OfflineQrCodeInvRecord(_tmpInvNum,_tmpMemberId,_tmpLeftText,_tmpRightText,_tmpUpdateTime);
                _result.add(_item);
            }
            // An empty table, or one with no pending rows, yields an empty list, never null.
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
