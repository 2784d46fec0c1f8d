package events

/** Posted on the EventBus when a treasure-box dialog is closed. */
class BoxClosedEvent
