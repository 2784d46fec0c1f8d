/*
 * Looks up one card by memMembershipId on the given connection. It binds the id, resolves every
 * column index by name, then steps at most once and copies that row into a new BadgeEntity. NULL
 * text columns stay null, and integer flags become Booleans: 0 is false, nonzero is true, NULL is
 * null. It returns null when no row matches. The statement is closed in a finally block on every
 * path.
 */
package app.membership.dispatch;

import entity.BadgeEntity;
import kotlin.jvm.functions.Function1;

public final class LoadCardById implements Function1 {
    public final int memMembershipId;

    public LoadCardById(int memMembershipId) {
        this.memMembershipId = memMembershipId;
    }

    @Override
    public final Object invoke(Object it$) {
        androidx.sqlite.SQLiteConnection it = (androidx.sqlite.SQLiteConnection) it$;
        {
            final String _sql = "SELECT * FROM MemMembershipCard WHERE memMembershipId = ?";
            final androidx.sqlite.SQLiteStatement _stmt = it.prepare(_sql);
            try {
                // The id fills the single placeholder in the WHERE clause.
                _stmt.bindLong(1,
                        this.memMembershipId);
                // Indexes are resolved before stepping, so a missing column throws even when no
                // row matches the id.
                final int _cursorIndexOfMemMembershipId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memMembershipId");
                final int _cursorIndexOfMemMembershipName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memMembershipName");
                final int _cursorIndexOfMemMembershipCardNo = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memMembershipCardNo");
                final int _cursorIndexOfMembershipId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membershipId");
                final int _cursorIndexOfMembershipImg = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membershipImg");
                final int _cursorIndexOfBarcodeSymbology = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcodeSymbology");
                final int _cursorIndexOfIsFavorite = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
                final int _cursorIndexOfIsExpend = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isExpend");
                final BadgeEntity _result;
                // Only the first step is taken. If several rows shared the id, only the first one
                // SQLite yields would be returned.
                if (_stmt.step()) {
                    final BadgeEntity _item;
                    _item = new BadgeEntity();
                    final int _tmpMemMembershipId;
                    // The id is read as a long and narrowed to int, matching the int field on the
                    // entity.
                    _tmpMemMembershipId = (int) (_stmt.getLong(_cursorIndexOfMemMembershipId));
                    _item.memMembershipId = _tmpMemMembershipId;
                    final java.lang.String _tmpMemMembershipName;
                    // A NULL name stays null rather than becoming text.
                    if (_stmt.isNull(_cursorIndexOfMemMembershipName)) {
                        _tmpMemMembershipName = null;
                    } else {
                        _tmpMemMembershipName = _stmt.getText(_cursorIndexOfMemMembershipName);
                    }
                    _item.memMembershipName = _tmpMemMembershipName;
                    final java.lang.String _tmpMemMembershipCardNo;
                    if (_stmt.isNull(_cursorIndexOfMemMembershipCardNo)) {
                        _tmpMemMembershipCardNo = null;
                    } else {
                        _tmpMemMembershipCardNo = _stmt.getText(_cursorIndexOfMemMembershipCardNo);
                    }
                    _item.memMembershipCardNo = _tmpMemMembershipCardNo;
                    final int _tmpMembershipId;
                    _tmpMembershipId = (int) (_stmt.getLong(_cursorIndexOfMembershipId));
                    _item.membershipId = _tmpMembershipId;
                    final java.lang.String _tmpMembershipImg;
                    if (_stmt.isNull(_cursorIndexOfMembershipImg)) {
                        _tmpMembershipImg = null;
                    } else {
                        _tmpMembershipImg = _stmt.getText(_cursorIndexOfMembershipImg);
                    }
                    _item.membershipImg = _tmpMembershipImg;
                    final int _tmpBarcodeSymbology;
                    _tmpBarcodeSymbology = (int) (_stmt.getLong(_cursorIndexOfBarcodeSymbology));
                    _item.barcodeSymbology = _tmpBarcodeSymbology;
                    final java.lang.Integer _tmp;
                    // A nullable Integer keeps NULL apart from 0 before the Boolean conversion. A
                    // NULL flag therefore loads as null, not as false.
                    if (_stmt.isNull(_cursorIndexOfIsFavorite)) {
                        _tmp = null;
                    } else {
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfIsFavorite));
                    }
                    final java.lang.Boolean _tmpIsFavorite;
                    if (_tmp == null) {
                        _tmpIsFavorite = null;
                    } else {
                        // Example: a stored 1 gives TRUE and a stored 0 gives FALSE.
                        _tmpIsFavorite = _tmp != 0;
                    }
                    _item.isFavorite = _tmpIsFavorite;
                    final java.lang.Integer _tmp_1;
                    if (_stmt.isNull(_cursorIndexOfIsExpend)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsExpend));
                    }
                    final java.lang.Boolean _tmpIsExpend;
                    if (_tmp_1 == null) {
                        _tmpIsExpend = null;
                    } else {
                        _tmpIsExpend = _tmp_1 != 0;
                    }
                    _item.isExpend = _tmpIsExpend;
                    _result = _item;
                } else {
                    // A missing id gives null, which getById passes on to its caller unchanged.
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }
    }
}
