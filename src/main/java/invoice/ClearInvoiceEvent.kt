package invoice

// Posted on the EventBus when the shown invoices should be cleared.
class ClearInvoiceEvent
