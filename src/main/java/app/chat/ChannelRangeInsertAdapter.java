package app.chat;

import androidx.room.g_2;

import db.SqliteStatement;

public final class ChannelRangeInsertAdapter extends g_2 {
    @Override
    public final void a(SqliteStatement sqliteStatement, Object entity) {
        ChannelRange channelRange = (ChannelRange) entity;
        // Bind positions 1 to 5 must follow the column list in b().
        sqliteStatement.bindLong(1, channelRange.channelId);
        String memberId = channelRange.memberId;
        if (memberId == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindText(2, memberId);
        }
        sqliteStatement.bindLong(3, channelRange.minId);
        sqliteStatement.bindLong(4, channelRange.maxId);
        // Stored as 1 or 0, and read back as nonzero means true.
        sqliteStatement.bindLong(5, (long) (channelRange.hasMore ? 1 : 0));
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `channel_ranges` (`channel_id`,`member_id`,`min_id`,`max_id`,`has_more`) VALUES (?,?,?,?,?)";
    }
}
