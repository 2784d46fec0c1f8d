package galdenia.mtel.loyalty.fragment.inv_winning_report

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailViewModel

/**
 * Shows the result of donating an invoice on its detail page (type 2): a donated invoice is shown
 * masked from then on, so success and the service notice both end in the masked-copy dialog; an
 * error shows its message and keeps the number as it is.
 */
class WinningReportStateHandler(
    private val target: Any,
    private val type: Int
) : (InvoiceDetailViewModel.DonateResult?) -> Unit {
    override fun invoke(result: InvoiceDetailViewModel.DonateResult?) {
        val fragment = target as InvoiceDetailFragment
        when (result) {
            is InvoiceDetailViewModel.DonateResult.SuccessResult -> fragment.showConfirmDialog(
                null,
                fragment.getString(R.string.invoice_donate_success, result.loveCodeInfo.name),
                true
            )
            is InvoiceDetailViewModel.DonateResult.NoticeResult -> fragment.showConfirmDialog(result.title, result.content, true)
            is InvoiceDetailViewModel.DonateResult.ErrorResult -> fragment.showConfirmDialog(
                fragment.getString(R.string.common_word_error),
                result.errorMessage,
                false
            )
            null -> Unit
        }
    }
}
