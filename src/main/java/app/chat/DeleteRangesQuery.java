/*
 * Deletes the ranges of one channel and member whose min ids appear in a list, using SQL text
 * prepared by the DAO with one placeholder per list entry. The statement is stepped once, and the
 * number of deleted rows is not returned.
 */
package app.chat;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteRangesQuery implements Function1 {
    public final String sql;
    public final int channelId;
    public final String memberId;
    /**
     * Expected to hold Long values; any other element type fails the cast in invoke with a
     * ClassCastException.
     */
    public final ArrayList messageIds;

    public DeleteRangesQuery(int channelId, String sql, String memberId, ArrayList messageIds) {
        this.sql = sql;
        this.channelId = channelId;
        this.memberId = memberId;
        this.messageIds = messageIds;
    }

    @Override
    public final Object invoke(Object messageEvent) {
        final int channelId = this.channelId;
        final String memberId = this.memberId;
        final ArrayList messageIds = this.messageIds;
        final String sql = this.sql;
        SQLiteStatement statement = ((SQLiteConnection) messageEvent).prepare(sql);
        try {
            statement.bindLong(1, channelId);
            if (memberId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, memberId);
            }
            // The ids fill the placeholders that follow the two fixed arguments
            int size = messageIds.size();
            // For example, ids [10, 20, 30] are bound to placeholders 3, 4 and 5; the list must be
            // the same one whose size set the placeholder count, or the bindings and the SQL text
            // disagree.
            int argIndex = 3;
            for (int index = 0; index < size; index++) {
                final Long id = (Long) messageIds.get(index);
                if (id == null) {
                    statement.bindNull(argIndex);
                } else {
                    statement.bindLong(argIndex, id);
                }
                argIndex++;
            }
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
