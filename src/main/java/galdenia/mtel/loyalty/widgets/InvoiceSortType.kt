package galdenia.mtel.loyalty.widgets

/** The orders the invoice list can be sorted in: by invoice time or by verified time. */
enum class InvoiceSortType {
    INVOICE_TIME,
    VERIFIED_TIME
}
