/*
 * Fetches a member's message channels, channel messages and onboarding text from the server, and
 * stores channel messages in the local database. Each server call builds a JSON body holding the
 * access token and member id, encrypts it with encryptJson(false), and runs through
 * apiManager.requestOnIoThread with API-key headers. saveMessagesWithRange writes a fetched page
 * together with the range of member message ids it covers, and getMaxMessageId reads back the
 * highest stored message id. getChannelOnboarding adds a local text message only when the
 * channel's first stored message is missing or has empty text. Stored rows are keyed by channel id
 * and the current member id.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home.repository

import androidx.room.withTransaction
import app.chat.ChannelMessage
import app.chat.ChannelRange as ChannelMessageRange
import app.chat.ChannelRangeDao
import app.chat.MessageChannelDao
import com.google.gson.Gson
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.message_center.GetChannelMessages
import galdenia.mtel.loyalty.model.message_center.GetMemberChannels
import galdenia.mtel.loyalty.model.message_center.MessageContent
import galdenia.mtel.loyalty.model.message_center.Messages
import galdenia.mtel.loyalty.model.page_no.Transfer
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import network.ApiService
import app.session.MemberIdProvider

class MessageCenterRepository @Inject constructor(
    private val db: AppDatabase,
    val memberIdProvider: MemberIdProvider,
    private val service: ApiService,
    private val apiManager: ApiManager,
    val messageChannelDao: MessageChannelDao,
    val channelRangeDao: ChannelRangeDao
) {
    suspend fun getMemberChannels(): GetMemberChannels =
        apiManager.requestOnIoThread {
            val body = JsonObject().apply {
                addProperty("access_token", apiManager.getAccessToken2())
                addProperty("member_id", memberIdProvider.getMemberId())
            }.encryptJson(false)
            service.getMemberChannels(apiManager.getApiKeyHeaders(""), body)
        }

    /**
     * Sends the paging arguments unchanged; a null cursorId is written by Gson's addProperty as a
     * JSON null for cursor_id.
     */
    suspend fun getChannelMessages(
        channelId: Int,
        mode: String,
        cursorId: Long?,
        cursorTime: String
    ): GetChannelMessages =
        apiManager.requestOnIoThread {
            val body = JsonObject().apply {
                addProperty("access_token", apiManager.getAccessToken2())
                addProperty("member_id", memberIdProvider.getMemberId())
                addProperty("channel_id", channelId)
                addProperty("mode", mode)
                addProperty("cursor_id", cursorId)
                addProperty("cursor_time", cursorTime)
            }.encryptJson(false)
            service.getChannelMessages(apiManager.getApiKeyHeaders(""), body)
        }

    // Stores a local onboarding text message unless the channel already has one with text
    suspend fun getChannelOnboarding(channelId: Int) {
        // Reads the stored first message of this channel for the current member, so the server is
        // asked for onboarding text only when needed.
        val firstMsg = messageChannelDao.getFirstMessage(channelId, memberIdProvider.getMemberId())
        // The stored content is parsed back as MessageContent, the same shape written below and by
        // saveMessagesWithRange.
        if (firstMsg == null || gson.fromJson(firstMsg.content, MessageContent::class.java).text.isEmpty()) {
            val onBoardingText =
                apiManager.requestOnIoThread {
                    val body = JsonObject().apply {
                        addProperty("access_token", apiManager.getAccessToken2())
                        addProperty("member_id", memberIdProvider.getMemberId())
                        addProperty("channel_id", channelId)
                    }.encryptJson(false)
                    service.getChannelOnboarding(apiManager.getApiKeyHeaders(""), body)
                }
            // The local message uses 0 for both message ids and a "TEXT" content type; only its
            // text field carries data, the card and transfer fields are left blank.
            val out = ChannelMessage(
                channel_id = channelId,
                message_id = 0,
                member_message_id = 0,
                member_id = memberIdProvider.getMemberId(),
                content_type = "TEXT",
                content = gson.toJson(
                    MessageContent(
                        text = onBoardingText.onBoardingText,
                        cardImage = "",
                        cardTitle = "",
                        credit = 0,
                        transfer = Transfer()
                    )
                ),
                create_time = ZonedDateTime.now(ZoneId.of("Asia/Taipei"))
                    .format(dateTimeFormatter)

                ,
            )
            val list = listOf(out)
            messageChannelDao.insertMessages(
                list
            )
        }
    }

    suspend fun saveMessagesWithRange(
        channelId: Int,
        list: List<Messages>?,
        hasMore: Boolean
    ) {
        // A null list throws a NullPointerException here, before anything is written.
        val list2 = ArrayList<ChannelMessage>(list!!.size)
        for (i in list!!.indices) {
            val item = list!!.get(i)
            // Each server message keeps its own ids, type and time, while its content object is
            // serialized back to a JSON string for storage.
            list2.add(
                ChannelMessage(
                    channel_id = channelId,
                    member_message_id = item.memberMessageId,
                    message_id = item.messageId,
                    member_id = memberIdProvider.getMemberId(),
                    content_type = item.contentType,
                    content = gson.toJson(item.content),
                    create_time = item.createTime
                )
            )
        }
        // The messages and their range commit together. If minOf or maxOf throws on an empty
        // batch, the message insert is rolled back as well. For example, member message ids 101 to
        // 120 are stored as the range 101..120.
        db.withTransaction {
            messageChannelDao.insertMessages(list2)

            // The saved batch is stored as one range of member message ids; hasMore tells whether
            // older messages are still to be fetched below its lowest id. The caller saves only a
            // non-empty batch.
            channelRangeDao.insertRange(
                ChannelMessageRange(
                    channelId,
                    memberIdProvider.getMemberId(),
                    list2.minOf { it.member_message_id },
                    list2.maxOf { it.member_message_id },
                    hasMore
                )
            )
        }
    }

    suspend fun getMaxMessageId(channelId: Int): Long {
        // Returns -1 when the DAO finds no stored message for this channel and member.
        return messageChannelDao.getMaxMessageId(channelId, memberIdProvider.getMemberId()) ?: -1L
    }

    companion object {
        /**
         * Built once and shared by every repository instance; DateTimeFormatter is immutable and
         * Gson holds no per-call state.
         */
        private val dateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val gson = Gson()
    }
}
