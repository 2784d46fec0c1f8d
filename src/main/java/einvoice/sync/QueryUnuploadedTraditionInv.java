/*
 * Reads every offline traditional invoice record whose updateTime is still 0 and returns them as a
 * list. invoke prepares one SELECT on the given connection and resolves column indexes by name. It
 * copies each row, nullable text columns included, into an OfflineHandTraditionInvRecord. The
 * statement is closed in a finally block, even when a column lookup throws. The list is empty when
 * no row matches.
 */
package einvoice.sync;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class QueryUnuploadedTraditionInv implements Function1 {
    @Override
    public final Object invoke(Object sqLiteConnection) {
        // Only rows with updateTime exactly 0 qualify. UpdateTraditionInvTime with a non-zero time
        // for a row's invNum takes that row out of this result; writing 0 keeps it in.
        SQLiteStatement stmt = ((SQLiteConnection) sqLiteConnection).prepare("SELECT * FROM offline_hand_tradition_inv_record WHERE updateTime = 0");
        try {
            int _columnIndexOfId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int _columnIndexOfInvNum = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "invNum");
            int _columnIndexOfMemberId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "memberId");
            int _columnIndexOfInvDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "invDate");
            int _columnIndexOfComment = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "comment");
            int _columnIndexOfAmount = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "amount");
            int _columnIndexOfUpdateTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updateTime");
            ArrayList<OfflineHandTraditionInvRecord> _result = new ArrayList<OfflineHandTraditionInvRecord>();
            while (stmt.step()) {
                // id is read with getLong and no null check, so it maps to a primitive long.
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
                final String _tmpInvDate;
                if (stmt.isNull(_columnIndexOfInvDate)) {
                    _tmpInvDate = null;
                } else {
                    _tmpInvDate = stmt.getText(_columnIndexOfInvDate);
                }
                final String _tmpComment;
                if (stmt.isNull(_columnIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = stmt.getText(_columnIndexOfComment);
                }
                final int _tmpAmount;
                // amount is read as 64 bits and narrowed to int; a stored value above
                // Integer.MAX_VALUE keeps only its low 32 bits.
                _tmpAmount = (int) (stmt.getLong(_columnIndexOfAmount));
                final long _tmpUpdateTime;
                _tmpUpdateTime = stmt.getLong(_columnIndexOfUpdateTime);
                // This constructor takes id, the strings, amount and updateTime. The argument order
                // must follow the constructor.
                _result.add(new OfflineHandTraditionInvRecord(_tmpId, _tmpInvNum, _tmpMemberId, _tmpInvDate, _tmpComment, _tmpAmount, _tmpUpdateTime));
            }
            return _result;
        } finally {
            // Closing here releases the statement whether the loop finished or threw.
            stmt.close();
        }
    }
}
