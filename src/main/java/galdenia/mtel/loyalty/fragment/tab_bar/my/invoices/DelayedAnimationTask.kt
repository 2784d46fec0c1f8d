package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

/**
 * The "edit the invoice" link of a verification that failed on the invoice data (TYPE_D2).
 */
class DelayedAnimationTask(private val fragment: InvoiceDetailFragment) : () -> Unit {
    override fun invoke() = fragment.openEditInvoice()
}
