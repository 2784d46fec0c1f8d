package events

/** Posted on the EventBus when the scan screen returns to the invoice list, so it refreshes. */
class InvoiceEvent
