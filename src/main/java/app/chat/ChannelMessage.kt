package app.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * One stored message of a message-center channel, keyed by channel, member and the member's
 * message id (table created by AppDatabaseOpenHelperDelegate).
 */
@Entity(
    tableName = "channel_messages",
    primaryKeys = ["channel_id", "member_id", "member_message_id"],
    indices = [Index(value = ["channel_id", "member_id"])]
)
data class ChannelMessage(
    @ColumnInfo(name = "channel_id") val channel_id: Int,
    @ColumnInfo(name = "member_message_id") val member_message_id: Long,
    @ColumnInfo(name = "message_id") val message_id: Long,
    @ColumnInfo(name = "member_id") val member_id: String?,
    @ColumnInfo(name = "content_type") val content_type: String?,
    @ColumnInfo(name = "content") val content: String?,
    @ColumnInfo(name = "create_time") val create_time: String?
)
