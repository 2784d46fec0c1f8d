/*
 * Lists every range of one channel and member whose max_id is at or above a given id, mapping all
 * columns into ChannelRange objects. For the same id it is the complement of
 * RangesBelowMaxIdQuery, so a range ending exactly at the id appears here and not there. The
 * result is an empty list rather than null when nothing matches.
 */
package app.chat;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RangesFromMaxIdQuery implements Function1 {
    public final int channelId;
    public final String memberId;
    public final long maxId;

    public RangesFromMaxIdQuery(String memberId, int channelId, long maxId) {
        this.channelId = channelId;
        this.memberId = memberId;
        this.maxId = maxId;
    }

    @Override
    public final Object invoke(Object messageEvent) {
        final int channelId = this.channelId;
        final String memberId = this.memberId;
        final long maxId = this.maxId;
        // For example, max ids 5, 10 and 15 with a bound of 10 return the ranges ending at 10 and
        // 15, in no guaranteed order, since the query has no ORDER BY.
        final String sql = "\n        SELECT * FROM channel_ranges\n        WHERE channel_id = ? AND member_id = ?\n        AND max_id >= ?\n        ";
        SQLiteStatement statement = ((SQLiteConnection) messageEvent).prepare(sql);
        try {
            statement.bindLong(1, channelId);
            if (memberId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, memberId);
            }
            statement.bindLong(3, maxId);
            final int channelIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_id");
            final int memberIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "member_id");
            final int minIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "min_id");
            final int maxIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_id");
            final int hasMoreColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_more");
            // Rows are collected in step order; has_more becomes true for any nonzero value, and
            // member_id may come back null.
            final ArrayList ranges = new ArrayList();
            while (statement.step()) {
                final int rowChannelId = (int) statement.getLong(channelIdColumn);
                final String rowMemberId = statement.isNull(memberIdColumn) ? null : statement.getText(memberIdColumn);
                final long rowMinId = statement.getLong(minIdColumn);
                final long rowMaxId = statement.getLong(maxIdColumn);
                final boolean rowHasMore = (int) statement.getLong(hasMoreColumn) != 0;
                ranges.add(new ChannelRange(rowChannelId, rowMemberId, rowMinId, rowMaxId, rowHasMore));
            }
            return ranges;
        } finally {
            statement.close();
        }
    }
}
