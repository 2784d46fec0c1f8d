package events

/** Posted on the EventBus when the main screen's cover banner is closed. */
class BannerClosedEvent
