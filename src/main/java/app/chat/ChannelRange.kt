package app.chat

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A loaded span of message ids of a channel; hasMore tells whether older messages are still to be
 * fetched below minId.
 */
@Entity(tableName = "channel_ranges", primaryKeys = ["channel_id", "member_id", "min_id"])
class ChannelRange(
    @JvmField @ColumnInfo(name = "channel_id") val channelId: Int,
    @JvmField @ColumnInfo(name = "member_id") val memberId: String?,
    @JvmField @ColumnInfo(name = "min_id") val minId: Long,
    @JvmField @ColumnInfo(name = "max_id") val maxId: Long,
    @JvmField @ColumnInfo(name = "has_more") val hasMore: Boolean
)
