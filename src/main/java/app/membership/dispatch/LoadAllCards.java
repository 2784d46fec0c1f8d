/*
 * Reads every card row into a new BadgeEntity list on the connection it is given. Columns are
 * resolved by name once, then each step copies one row into a fresh entity. NULL text stays null.
 * Integer flags become Booleans: 0 is false, any other value is true, and NULL is null. The
 * statement is closed in a finally block whether the read succeeds or throws.
 */
package app.membership.dispatch;

import entity.BadgeEntity;
import kotlin.jvm.functions.Function1;

public final class LoadAllCards implements Function1 {

    public LoadAllCards() {
    }

    @Override
    public final Object invoke(Object it$) {
        androidx.sqlite.SQLiteConnection it = (androidx.sqlite.SQLiteConnection) it$;
        // isFavorite = 1 evaluates to 1 for favourites, 0 for non-favourites, and NULL when the
        // flag is NULL. Sorting DESC puts 1 first, then 0, then NULL, and ties are broken by
        // ascending id. Example: ids 3 (favourite), 1 (not) and 2 (favourite) load as 2, 3, 1.
        final String key = "SELECT * FROM MemMembershipCard ORDER BY isFavorite = 1 DESC, memMembershipId ASC";
        final androidx.sqlite.SQLiteStatement _stmt = it.prepare(key);
        try {
            // Looking indexes up by name keeps the mapping correct whatever column order SELECT *
            // returns. A missing column throws before any row is read.
            int _cursorIndexOfMemMembershipId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memMembershipId");
            int _cursorIndexOfMemMembershipName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memMembershipName");
            int _cursorIndexOfMemMembershipCardNo = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memMembershipCardNo");
            int _cursorIndexOfMembershipId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membershipId");
            int _cursorIndexOfMembershipImg = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membershipImg");
            int _cursorIndexOfBarcodeSymbology = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcodeSymbology");
            int _cursorIndexOfIsFavorite = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
            int _cursorIndexOfIsExpend = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isExpend");
            // An empty table yields an empty list, not null.
            final java.util.ArrayList<BadgeEntity> _result = new java.util.ArrayList<BadgeEntity>();
            while (_stmt.step()) {
                final BadgeEntity _item;
                _item = new BadgeEntity();
                final int _tmpMemMembershipId;
                // Integer columns are read as long and narrowed to int, so stored values beyond
                // the int range wrap.
                _tmpMemMembershipId = (int)(_stmt.getLong(_cursorIndexOfMemMembershipId));
                _item.memMembershipId = _tmpMemMembershipId;
                final java.lang.String _tmpMemMembershipName;
                // The NULL check comes before getText so that a NULL column yields null instead of
                // a text value.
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
                _tmpMembershipId = (int)(_stmt.getLong(_cursorIndexOfMembershipId));
                _item.membershipId = _tmpMembershipId;
                final java.lang.String _tmpMembershipImg;
                if (_stmt.isNull(_cursorIndexOfMembershipImg)) {
                    _tmpMembershipImg = null;
                } else {
                    _tmpMembershipImg = _stmt.getText(_cursorIndexOfMembershipImg);
                }
                _item.membershipImg = _tmpMembershipImg;
                final int _tmpBarcodeSymbology;
                _tmpBarcodeSymbology = (int)(_stmt.getLong(_cursorIndexOfBarcodeSymbology));
                _item.barcodeSymbology = _tmpBarcodeSymbology;
                final java.lang.Integer _tmp;
                // The flag is first read into a nullable Integer so that NULL can be told apart
                // from 0. Only then is it turned into a Boolean.
                if (_stmt.isNull(_cursorIndexOfIsFavorite)) {
                    _tmp = null;
                } else {
                    _tmp = (int)(_stmt.getLong(_cursorIndexOfIsFavorite));
                }
                final java.lang.Boolean _tmpIsFavorite;
                if (_tmp == null) {
                    _tmpIsFavorite = null;
                } else {
                    // Any nonzero value counts as true. A stored 2 loads as TRUE, and writing it
                    // back through an adapter stores 1.
                    _tmpIsFavorite = _tmp != 0;
                }
                _item.isFavorite = _tmpIsFavorite;
                final java.lang.Integer _tmp_1;
                if (_stmt.isNull(_cursorIndexOfIsExpend)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int)(_stmt.getLong(_cursorIndexOfIsExpend));
                }
                final java.lang.Boolean _tmpIsExpend;
                if (_tmp_1 == null) {
                    _tmpIsExpend = null;
                } else {
                    _tmpIsExpend = _tmp_1 != 0;
                }
                _item.isExpend = _tmpIsExpend;
                _result.add(_item);
            }
            // The list is returned in query order, with favourites first.
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
