package galdenia.mtel.loyalty.widgets

/**
 * Order of the invoice list: by the invoice's own time or by the time it was verified.
 */
enum class InvoiceSortType {
    INVOICE_TIME,
    VERIFIED_TIME,
}
