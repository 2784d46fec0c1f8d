/*
 * Runs one of two connection blocks, chosen by id. Mode 0 executes a DELETE with no WHERE clause
 * and returns null. Any other mode reads every click record row into a new list. In both branches
 * the prepared statement is closed in a finally block, including when a step or column lookup
 * throws.
 */
package app.membership.dispatch;

import java.util.ArrayList;

import app.database.schema.EntryUpdateRecord;
import kotlin.jvm.functions.Function1;

// Mode 0 deletes all membership cards; any other mode loads the theme entry click records.
public final class ClearCardsOrLoadThemeClicks implements Function1 {

    /**
     * CardDaoImpl.deleteAll passes 0. Any value other than 0 takes the click record branch.
     */
    public final int id;

    public ClearCardsOrLoadThemeClicks(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object input) {
        switch(this.id) {
            case 0:
                final androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) input;
                final String key = "DELETE FROM MemMembershipCard";
                final androidx.sqlite.SQLiteStatement _stmt = connection.prepare(key);
                try {
                    // A single step runs the DELETE. An empty table is not an error.
                    _stmt.step();
                    return null;
                } finally {
                    _stmt.close();
                }
            default:
                final androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) input;
                final String _sql = "SELECT * FROM explore_theme_entry_click_record";
                final androidx.sqlite.SQLiteStatement _stmt_1 = _connection.prepare(_sql);
                try {
                    // Column indexes are looked up by name before stepping. A missing column
                    // throws instead of returning a partial list.
                    final int _cursorIndexOfEntryId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "entryId");
                    final int _cursorIndexOfLastClickAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "lastClickAt");
                    final java.util.ArrayList<EntryUpdateRecord> _result = new ArrayList<EntryUpdateRecord>();
                    while (_stmt_1.step()) {
                        final EntryUpdateRecord _item;
                        final int _tmpEntryId;
                        // entryId is read as a long and narrowed to int, so values outside the int
                        // range wrap.
                        _tmpEntryId = (int)(_stmt_1.getLong(_cursorIndexOfEntryId));
                        final long _tmpLastClickAt;
                        _tmpLastClickAt = _stmt_1.getLong(_cursorIndexOfLastClickAt);
                        _item = new EntryUpdateRecord(_tmpEntryId,_tmpLastClickAt);
                        _result.add(_item);
                    }
                    // Rows come back in the order SQLite yields them, because the query has no
                    // ORDER BY. The list is empty, not null, when there are no records.
                    return _result;
                } finally {
                    _stmt_1.close();
                }
        }
    }
}
