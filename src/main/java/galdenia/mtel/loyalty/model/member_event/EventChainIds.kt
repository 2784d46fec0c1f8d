/*
 * Holds an event's own id alongside its root and parent ids.
 */
package galdenia.mtel.loyalty.model.member_event

data class EventChainIds(
    val eventId: String,
    val rootEventId: String,
    val parentEventId: String,
)
