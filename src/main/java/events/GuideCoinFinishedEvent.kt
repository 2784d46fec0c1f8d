package events

/** Posted on the EventBus when the guide mission's coin animation has finished. */
class GuideCoinFinishedEvent
