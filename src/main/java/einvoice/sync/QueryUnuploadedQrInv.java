/*
 * Reads every offline QR-code invoice record whose updateTime is still 0 and returns them as a
 * list. invoke prepares one SELECT on the given connection and resolves column indexes by name. It
 * then copies each row into an OfflineHandQrCodeInvRecord and closes the statement in a finally
 * block. The list is empty when no row matches.
 */
package einvoice.sync;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class QueryUnuploadedQrInv implements Function1 {
    @Override
    public final Object invoke(Object sqLiteConnection) {
        // Only rows with updateTime exactly 0 are returned. Once UpdateQrInvTime writes a non-zero
        // time for a row's invNum, that row stops appearing here; writing 0 leaves it pending.
        SQLiteStatement stmt = ((SQLiteConnection) sqLiteConnection).prepare("SELECT * FROM offline_hand_qr_code_inv_record WHERE updateTime = 0");
        try {
            int _columnIndexOfId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int _columnIndexOfInvNum = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "invNum");
            int _columnIndexOfMemberId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "memberId");
            int _columnIndexOfRandomNum = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "randomNum");
            int _columnIndexOfInvDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "invDate");
            int _columnIndexOfUpdateTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updateTime");
            ArrayList<OfflineHandQrCodeInvRecord> _result = new ArrayList<OfflineHandQrCodeInvRecord>();
            while (stmt.step()) {
                // id and updateTime are read with getLong and no null check, while the four text
                // columns keep SQL NULL as Java null.
                final long _tmpId = stmt.getLong(_columnIndexOfId);
                final String _tmpInvNum;
                if (stmt.isNull(_columnIndexOfInvNum)) {
                    _tmpInvNum = null;
                } else {
                    _tmpInvNum = stmt.getText(_columnIndexOfInvNum);
                }
                final String _tmpMemberId;
                if (stmt.isNull(_columnIndexOfMemberId)) {
                    _tmpMemberId = null;
                } else {
                    _tmpMemberId = stmt.getText(_columnIndexOfMemberId);
                }
                final String _tmpRandomNum;
                if (stmt.isNull(_columnIndexOfRandomNum)) {
                    _tmpRandomNum = null;
                } else {
                    _tmpRandomNum = stmt.getText(_columnIndexOfRandomNum);
                }
                final String _tmpInvDate;
                if (stmt.isNull(_columnIndexOfInvDate)) {
                    _tmpInvDate = null;
                } else {
                    _tmpInvDate = stmt.getText(_columnIndexOfInvDate);
                }
                final long _tmpUpdateTime;
                _tmpUpdateTime = stmt.getLong(_columnIndexOfUpdateTime);
                // Argument order follows the constructor: id, invNum, memberId, randomNum,
                // invDate, updateTime. The four Strings could be swapped without a compile error.
                _result.add(new OfflineHandQrCodeInvRecord(_tmpId, _tmpInvNum, _tmpMemberId, _tmpRandomNum, _tmpInvDate, _tmpUpdateTime));
            }
            return _result;
        } finally {
            stmt.close();
        }
    }
}
