/*
 * Immutable holder for an external deep link with its channel, event, source and parent ids, each
 * defaulting to an empty string or zero.
 */
package galdenia.mtel.loyalty.activity

data class ExternalLinkTaEvent(
    val deepLink: String = "",
    val taChannel: String = "",
    val taChannelId: Int = 0,
    val event: String = "",
    val sourceType: String = "",
    val sourceId: Int = 0,
    val rootEventId: String = "",
    val parentEventId: String = "",
)
