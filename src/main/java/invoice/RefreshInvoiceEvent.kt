package invoice

// Posted on the EventBus when the invoice list should reload.
class RefreshInvoiceEvent
