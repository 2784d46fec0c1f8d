/*
 * Finds the next pending range after a given min_id for one channel and member. Among rows with
 * has_more = 1 and min_id strictly greater than the argument, it returns the one with the smallest
 * min_id, or null if there is none. Starting from FirstPendingRangeQuery's result and feeding each
 * result's min_id back in walks every pending range in ascending order.
 */
package app.chat;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class NextPendingRangeQuery implements Function1 {
    public final int channelId;
    public final String memberId;
    /**
     * Exclusive lower bound; the range whose min_id equals it is never returned, so a walk does
     * not return the same range twice.
     */
    public final long minId;

    public NextPendingRangeQuery(String memberId, int channelId, long minId) {
        this.channelId = channelId;
        this.memberId = memberId;
        this.minId = minId;
    }

    @Override
    public final Object invoke(Object messageEvent) {
        final int channelId = this.channelId;
        final String memberId = this.memberId;
        final long minId = this.minId;
        // For example, with min ids 10 (pending), 20 (loaded) and 30 (pending), passing 10 returns
        // the range at 30 and passing 30 returns null.
        final String sql = "\n        SELECT * FROM channel_ranges\n        WHERE channel_id = ? AND member_id = ?\n          AND has_more = 1\n          AND min_id > ?\n        ORDER BY min_id ASC\n        LIMIT 1\n    ";
        SQLiteStatement statement = ((SQLiteConnection) messageEvent).prepare(sql);
        try {
            statement.bindLong(1, channelId);
            if (memberId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, memberId);
            }
            statement.bindLong(3, minId);
            final int channelIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_id");
            final int memberIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "member_id");
            final int minIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "min_id");
            final int maxIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_id");
            final int hasMoreColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_more");
            ChannelRange channelRange = null;
            if (statement.step()) {
                final int rowChannelId = (int) statement.getLong(channelIdColumn);
                final String rowMemberId = statement.isNull(memberIdColumn) ? null : statement.getText(memberIdColumn);
                final long rowMinId = statement.getLong(minIdColumn);
                final long rowMaxId = statement.getLong(maxIdColumn);
                final boolean rowHasMore = (int) statement.getLong(hasMoreColumn) != 0;
                channelRange = new ChannelRange(rowChannelId, rowMemberId, rowMinId, rowMaxId, rowHasMore);
            }
            return channelRange;
        } finally {
            statement.close();
        }
    }
}
