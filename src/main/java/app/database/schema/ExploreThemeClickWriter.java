/*
 * Room DAO implementation of explore theme entry click times, written in Java against
 * ThemeEntryClickDao's suspend functions. Each method therefore takes the Continuation and returns
 * what performSuspending returns, either the result or the coroutine suspension marker. insert
 * runs DispatchAction with this writer and the record as a write in a transaction. getAllRecords
 * runs ClearCardsOrLoadThemeClicks on a read-only connection.
 */
package app.database.schema;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.membership.dispatch.ClearCardsOrLoadThemeClicks;
import app.membership.dispatch.DispatchAction;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl;

import kotlin.coroutines.Continuation;

public final class ExploreThemeClickWriter implements ThemeEntryClickDao {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter<EntryUpdateRecord> insertAdapter;

    public ExploreThemeClickWriter(AppDatabase_Impl database) {
        this.database = database;
        // The adapter is built once per writer and reused by every insert.
        this.insertAdapter = new EntityInsertAdapter<EntryUpdateRecord>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `explore_theme_entry_click_record` (`entryId`,`lastClickAt`) VALUES (?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, EntryUpdateRecord entity) {
                // Positions follow createQuery's column list: 1 is entryId and 2 is lastClickAt.
                statement.bindLong(1, entity.getEntryId());
                statement.bindLong(2, entity.getClickedAt());
            }
        };
    }

    @Override
    public Object insert(EntryUpdateRecord record, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, new DispatchAction(1, this, record), continuation);
    }

    @Override
    public Object getAllRecords(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new ClearCardsOrLoadThemeClicks(1), continuation);
    }
}
