/*
 * Holds a query function that reads one channel message by channel, member and member message id.
 * It is applied by passing a SQLiteConnection to invoke. That call prepares the statement, binds
 * the three fields, maps the first row if there is one into a ChannelMessage, and closes the
 * statement.
 */
package app.chat;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Loads the channel message matching a channel, member and member message id,
 * or returns null when there is none.
 */
public final class ChannelMessageQuery implements Function1 {

    public final int channelId;

    public final String memberId;

    public final long memberMessageId;

    /**
     * The constructor takes memberId first, unlike the order in which the fields are declared.
     */
    public ChannelMessageQuery(String memberId, int channelId, long memberMessageId) {
        this.channelId = channelId;
        this.memberId = memberId;
        this.memberMessageId = memberMessageId;
    }

    /**
     * Expects a SQLiteConnection and returns the first matching ChannelMessage, or null when no row
     * matches; any other argument type fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        long messageIdOfMember = this.memberMessageId;
        int channel = this.channelId;
        // LIMIT 1 caps the result, so a single step call is enough.
        SQLiteStatement statement = connection.prepare("SELECT * FROM channel_messages WHERE channel_id = ? AND member_id = ? AND member_message_id = ? LIMIT 1");
        try {
            // Bind indexes are 1-based and follow the placeholder order: 1 is channel_id, 2 is
            // member_id, 3 is member_message_id.
            statement.bindLong(1, channel);
            String member = this.memberId;
            // A null memberId binds SQL NULL. Since "member_id = NULL" is never true, that case
            // returns null.
            if (member == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, member);
            }
            statement.bindLong(3, messageIdOfMember);
            // Each lookup throws if the result has no column of that name. The lookups run before
            // step, so a missing column fails even when no row would match.
            int memberMessageIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "member_message_id");
            int channelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_id");
            int memberIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "member_id");
            int messageIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message_id");
            int contentTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_type");
            int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
            int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
            ChannelMessage message = null;
            if (statement.step()) {
                long rowMemberMessageId = statement.getLong(memberMessageIdIndex);
                // The channel column is read as a long and narrowed to an int for the constructor.
                int rowChannelId = (int) statement.getLong(channelIdIndex);
                // The constructor arguments run channel id, member message id, message id, member
                // id, content type, content, then create time. The four text columns become null
                // when stored as SQL NULL.
                ChannelMessage row = new ChannelMessage(
                        rowChannelId,
                        rowMemberMessageId,
                        statement.getLong(messageIdIndex),
                        statement.isNull(memberIdIndex) ? null : statement.getText(memberIdIndex),
                        statement.isNull(contentTypeIndex) ? null : statement.getText(contentTypeIndex),
                        statement.isNull(contentIndex) ? null : statement.getText(contentIndex),
                        statement.isNull(createTimeIndex) ? null : statement.getText(createTimeIndex)
                );
                message = row;
            }
            return message;
        } finally {
            // The finally block closes the statement even when binding, a column lookup or row
            // mapping throws.
            statement.close();
        }
    }
}
