/*
 * Binds a ChannelRange to the five columns of an INSERT OR REPLACE into channel_ranges, so
 * inserting a row that conflicts with an existing one replaces it instead of failing.
 */
package app.chat;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;

public final class ChannelRangeInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final void bind(SQLiteStatement sqliteStatement, Object entity) {
        ChannelRange channelRange = (ChannelRange) entity;
        sqliteStatement.bindLong(1, channelRange.channelId);
        String memberId = channelRange.memberId;
        if (memberId == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindText(2, memberId);
        }
        sqliteStatement.bindLong(3, channelRange.minId);
        sqliteStatement.bindLong(4, channelRange.maxId);
        // The boolean is stored as 1 or 0; the range queries read any nonzero value back as true.
        sqliteStatement.bindLong(5, (long) (channelRange.hasMore ? 1 : 0));
    }

    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `channel_ranges` (`channel_id`,`member_id`,`min_id`,`max_id`,`has_more`) VALUES (?,?,?,?,?)";
    }
}
