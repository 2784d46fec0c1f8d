/*
 * Marks one channel range as fully loaded by setting its has_more flag to 0, matching the row by
 * channel id, member id and min id; the DAO runs it as a write on the connection it passes in.
 */
package app.chat;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearHasMoreQuery implements Function1 {
    public final int channelId;
    public final String memberId;
    public final long minId;

    public ClearHasMoreQuery(String memberId, int channelId, long minId) {
        this.channelId = channelId;
        this.memberId = memberId;
        this.minId = minId;
    }

    /**
     * The argument is the SQLiteConnection supplied by DBUtil; a null memberId binds NULL, and
     * since member_id = NULL is never true in SQL, nothing is updated in that case.
     */
    @Override
    public final Object invoke(Object messageEvent) {
        final int channelId = this.channelId;
        final String memberId = this.memberId;
        final long minId = this.minId;
        final String sql = "\n        UPDATE channel_ranges SET has_more = 0\n        WHERE channel_id = ? AND member_id = ? AND min_id = ?\n    ";
        SQLiteStatement statement = ((SQLiteConnection) messageEvent).prepare(sql);
        try {
            statement.bindLong(1, channelId);
            if (memberId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, memberId);
            }
            statement.bindLong(3, minId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
