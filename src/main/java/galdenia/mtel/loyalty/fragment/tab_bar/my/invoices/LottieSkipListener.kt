package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.fragment.inv_winning_report.DismissOrInvoiceShareAction

/**
 * The "contact customer service" link of a failed verification (TYPE_D).
 */
class LottieSkipListener(private val fragment: InvoiceDetailFragment) : () -> Unit {
    override fun invoke() = DismissOrInvoiceShareAction(fragment, 1).invoke()
}
