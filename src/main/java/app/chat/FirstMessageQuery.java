/*
 * Fetches one channel_messages row for a channel and member whose member_message_id is 0, mapping
 * it to a ChannelMessage or returning null when none exists. Columns are found by name after
 * preparing SELECT *, so the table's column order does not matter, but a missing column throws
 * before any row is read. Nullable text columns come back as null rather than as empty strings.
 */
package app.chat;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class FirstMessageQuery implements Function1 {
    public final int channelId;
    public final String memberId;

    public FirstMessageQuery(int channelId, String memberId) {
        this.channelId = channelId;
        this.memberId = memberId;
    }

    @Override
    public final Object invoke(Object messageEvent) {
        final int channelId = this.channelId;
        final String memberId = this.memberId;
        // LIMIT 1 with no ORDER BY means that if several rows share member_message_id 0, the query
        // does not define which one is returned.
        final String sql = "SELECT * FROM channel_messages WHERE channel_id = ? AND member_id = ? AND member_message_id = 0 LIMIT 1";
        SQLiteStatement statement = ((SQLiteConnection) messageEvent).prepare(sql);
        try {
            statement.bindLong(1, channelId);
            if (memberId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, memberId);
            }
            final int memberMessageIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "member_message_id");
            final int channelIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_id");
            final int memberIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "member_id");
            final int messageIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message_id");
            final int contentTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_type");
            final int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
            final int createTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
            ChannelMessage channelMessage = null;
            if (statement.step()) {
                final long rowMemberMessageId = statement.getLong(memberMessageIdColumn);
                // channel_id is read as a long and narrowed to int, matching the int channel id
                // the query was bound with.
                final int rowChannelId = (int) statement.getLong(channelIdColumn);
                final String rowMemberId = statement.isNull(memberIdColumn) ? null : statement.getText(memberIdColumn);
                final long rowMessageId = statement.getLong(messageIdColumn);
                final String rowContentType = statement.isNull(contentTypeColumn) ? null : statement.getText(contentTypeColumn);
                final String rowContent = statement.isNull(contentColumn) ? null : statement.getText(contentColumn);
                final String rowCreateTime = statement.isNull(createTimeColumn) ? null : statement.getText(createTimeColumn);
                // The constructor takes memberMessageId and messageId before memberId, unlike the
                // column lookup order above; keep this argument order if the entity changes.
                channelMessage = new ChannelMessage(rowChannelId, rowMemberMessageId, rowMessageId, rowMemberId, rowContentType, rowContent, rowCreateTime);
            }
            return channelMessage;
        } finally {
            statement.close();
        }
    }
}
