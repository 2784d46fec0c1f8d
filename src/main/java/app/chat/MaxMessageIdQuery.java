/*
 * Returns the highest non-negative member_message_id stored for one channel and member, or null
 * when there is none.
 */
package app.chat;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class MaxMessageIdQuery implements Function1 {
    public final int channelId;
    public final String memberId;

    public MaxMessageIdQuery(int channelId, String memberId) {
        this.channelId = channelId;
        this.memberId = memberId;
    }

    @Override
    public final Object invoke(Object messageEvent) {
        final int channelId = this.channelId;
        final String memberId = this.memberId;
        final String sql = "SELECT MAX(member_message_id) FROM channel_messages WHERE channel_id = ? AND member_id = ? AND member_message_id >= 0";
        SQLiteStatement statement = ((SQLiteConnection) messageEvent).prepare(sql);
        try {
            statement.bindLong(1, channelId);
            if (memberId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, memberId);
            }
            // MAX always yields one row, whose value is NULL when no row matches, so the null
            // check decides the result; for example ids -1, 0 and 7 give 7, while only -1 gives
            // null.
            if (statement.step() && !statement.isNull(0)) {
                return Long.valueOf(statement.getLong(0));
            }
            return null;
        } finally {
            statement.close();
        }
    }
}
