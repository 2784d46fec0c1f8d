/*
 * Reads one page of a channel's messages for a member, keeping rows whose create_time is at or
 * after a given value and ordering them by member_message_id, newest first. The caller supplies
 * the page size and starting offset, and each row is mapped to a ChannelMessage by column name.
 * The result is an empty list rather than null when nothing matches.
 */
package app.chat;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MessagesPageQuery implements Function1 {
    public final int channelId;
    public final String memberId;
    public final String createTime;
    /**
     * Maximum rows in the page; with offset it selects a window, e.g. limit 20 and offset 40
     * return the 41st to 60th rows in descending member_message_id order.
     */
    public final int limit;
    public final int offset;

    public MessagesPageQuery(int channelId, String memberId, String createTime, int limit, int offset) {
        this.channelId = channelId;
        this.memberId = memberId;
        this.createTime = createTime;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object messageEvent) {
        final int channelId = this.channelId;
        final String memberId = this.memberId;
        final String createTime = this.createTime;
        final int limit = this.limit;
        final int offset = this.offset;
        // LIMIT and OFFSET apply after ORDER BY, so pages stay consistent only while
        // member_message_id is distinct among the filtered rows; rows that tie may fall in either
        // of two pages.
        final String sql = "\n        SELECT * FROM channel_messages\n        WHERE channel_id = ? AND member_id = ? AND create_time >= ?\n        ORDER BY member_message_id DESC\n        LIMIT ? OFFSET ?\n    ";
        SQLiteStatement statement = ((SQLiteConnection) messageEvent).prepare(sql);
        try {
            statement.bindLong(1, channelId);
            if (memberId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, memberId);
            }
            // A null createTime binds NULL, and create_time >= NULL is never true, so the page
            // comes back empty.
            if (createTime == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, createTime);
            }
            statement.bindLong(4, limit);
            statement.bindLong(5, offset);
            final int memberMessageIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "member_message_id");
            final int channelIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_id");
            final int memberIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "member_id");
            final int messageIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message_id");
            final int contentTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_type");
            final int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
            final int createTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
            // Rows are added in the order the statement returns them, so the list keeps the
            // descending sort.
            final ArrayList messages = new ArrayList();
            while (statement.step()) {
                final long rowMemberMessageId = statement.getLong(memberMessageIdColumn);
                final int rowChannelId = (int) statement.getLong(channelIdColumn);
                final String rowMemberId = statement.isNull(memberIdColumn) ? null : statement.getText(memberIdColumn);
                final long rowMessageId = statement.getLong(messageIdColumn);
                final String rowContentType = statement.isNull(contentTypeColumn) ? null : statement.getText(contentTypeColumn);
                final String rowContent = statement.isNull(contentColumn) ? null : statement.getText(contentColumn);
                final String rowCreateTime = statement.isNull(createTimeColumn) ? null : statement.getText(createTimeColumn);
                messages.add(new ChannelMessage(rowChannelId, rowMemberMessageId, rowMessageId, rowMemberId, rowContentType, rowContent, rowCreateTime));
            }
            return messages;
        } finally {
            statement.close();
        }
    }
}
