package app.chat

/**
 * Message store of the message center; RangeDaoImpl runs the queries.
 */
interface MessageChannelDao {
    suspend fun insertMessages(messages: List<ChannelMessage>)

    // The onboarding message is the one whose member_message_id is 0
    suspend fun getFirstMessage(channelId: Int, memberId: String): ChannelMessage?

    suspend fun getMessages(channelId: Int, memberId: String, createTime: String, limit: Int, offset: Int): List<ChannelMessage>

    suspend fun getMaxMessageId(channelId: Int, memberId: String): Long?

    suspend fun getMessageByEndId(channelId: Int, memberId: String, memberMessageId: Long): ChannelMessage?

    // create_time is compared as text in the "yyyy-MM-dd HH:mm:ss" form
    suspend fun deleteOlderThan(createTime: String)
}
