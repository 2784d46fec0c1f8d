package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

/**
 * Holder the invoice detail page gives the love-code dialog: fragment is the InvoiceDetailFragment
 * that receives the donation choice.
 */
class InvoiceDetailFragmentHolder {
    @JvmField
    var fragment: Any? = null
}
