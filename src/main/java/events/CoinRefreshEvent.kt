package events

/** Posted on the EventBus when the member's coin count should be reloaded. */
class CoinRefreshEvent
