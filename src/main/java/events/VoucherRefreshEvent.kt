package events

/** Posted on the EventBus when the member's voucher count should be reloaded. */
class VoucherRefreshEvent
