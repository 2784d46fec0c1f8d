/*
 * Carries a member event, its id and optional link, channel, source and chain fields.
 */
package galdenia.mtel.loyalty.model.member_event

/**
 * JvmOverloads lets Java callers omit trailing defaulted arguments.
 */
data class MemberEventRecord @JvmOverloads constructor(
        val event: String,
        val eventId: String,
        val deepLink: String = "",
        val channel: String = "",
        val channelId: Int = 0,
        val sourceType: String = "",
        val sourceId: Int = 0,
        val rootEventId: String = "",
        val parentEventId: String = ""
)
