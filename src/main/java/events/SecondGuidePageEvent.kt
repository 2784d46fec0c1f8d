package events

/** Posted on the EventBus when a second guide mission opened a page of the main screen. */
class SecondGuidePageEvent
