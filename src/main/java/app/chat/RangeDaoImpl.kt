/*
 * Room DAO implementation of the message center store. Each method runs through performSuspending
 * on the app database. insertMessages and deleteOlderThan run as writes inside a transaction, and
 * the four reads run on read-only connections without one. Reads are delegated to query objects
 * whose untyped results are cast to the declared return types. Deletion is delegated to
 * CleanupDispatchFunction.
 */
package app.chat

import androidx.room.EntityInsertAdapter
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import galdenia.mtel.loyalty.fragment.niq_barcode.CleanupDispatchFunction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl

class RangeDaoImpl(private val database: AppDatabase_Impl) : MessageChannelDao {

    private val insertAdapter = object : EntityInsertAdapter<ChannelMessage>() {
        // The column list is not in the entity's field order. bind follows this list, so positions
        // 1 to 7 there must stay in step with it.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `channel_messages` (`member_message_id`,`channel_id`,`member_id`,`message_id`,`content_type`,`content`,`create_time`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ChannelMessage) {
            statement.bindLong(1, entity.member_message_id)
            statement.bindLong(2, entity.channel_id.toLong())
            // Each nullable text field binds SQL NULL when it is null. The Int channel_id is
            // widened to Long for bindLong.
            entity.member_id?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            statement.bindLong(4, entity.message_id)
            entity.content_type?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
            entity.content?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
            entity.create_time?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
        }
    }

    /**
     * INSERT OR REPLACE overwrites a stored row with the same channel, member and
     * member_message_id. The whole list runs in one transaction, so an exception part way leaves
     * none of it inserted.
     */
    override suspend fun insertMessages(messages: List<ChannelMessage>) =
        performSuspending(database, false, true) { connection: SQLiteConnection ->
            insertAdapter.insert(connection, messages)
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getFirstMessage(channelId: Int, memberId: String): ChannelMessage? =
        performSuspending(database, true, false) { connection: SQLiteConnection ->
            FirstMessageQuery(channelId, memberId).invoke(connection) as ChannelMessage?
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getMessages(channelId: Int, memberId: String, createTime: String, limit: Int, offset: Int): List<ChannelMessage> =
        performSuspending(database, true, false) { connection: SQLiteConnection ->
            MessagesPageQuery(channelId, memberId, createTime, limit, offset).invoke(connection) as List<ChannelMessage>
        }

    override suspend fun getMaxMessageId(channelId: Int, memberId: String): Long? =
        performSuspending(database, true, false) { connection: SQLiteConnection ->
            MaxMessageIdQuery(channelId, memberId).invoke(connection) as Long?
        }

    /**
     * ChannelMessageQuery takes memberId before channelId, unlike the other query objects. Keep
     * that order when editing the call.
     */
    override suspend fun getMessageByEndId(channelId: Int, memberId: String, memberMessageId: Long): ChannelMessage? =
        performSuspending(database, true, false) { connection: SQLiteConnection ->
            ChannelMessageQuery(memberId, channelId, memberMessageId).invoke(connection) as ChannelMessage?
        }

    // The onboarding message (member_message_id 0) is kept.
    override suspend fun deleteOlderThan(createTime: String) {
        performSuspending(database, false, true) { connection: SQLiteConnection ->
            CleanupDispatchFunction(createTime, 2).invoke(connection)
        }
    }
}
