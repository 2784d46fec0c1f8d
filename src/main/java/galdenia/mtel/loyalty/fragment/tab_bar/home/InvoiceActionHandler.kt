/*
 * Works as a callback that takes one untyped argument and branches on kind. Kind 0 makes a
 * ScanInvoiceFragment navigate back. Kind 1 acts on an InvoiceEditType chosen in a
 * HandInputInvoiceDetailFragment. Any other kind shows an error dialog and the empty layout on a
 * MyEcCardActivatedFragment. Both the fragment and the argument are cast for each kind, so a
 * mismatch throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.DeleteInvoiceAction
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.DialogDismissAction
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.HandInputInvoiceDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment.Companion.InvoiceEditType
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list.MyEcCardActivatedFragment
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

class InvoiceActionHandler(val fragment: Fragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                (fragment as ScanInvoiceFragment).run {
                    // The argument is ignored for this kind.
                    navigateBack()
                }
            }

            1 -> {
                val target = fragment as HandInputInvoiceDetailFragment

                // Here data must be a non-null InvoiceEditType; a null value fails the non-null
                // cast.
                when ((data as InvoiceEditType)) {
                    InvoiceEditType.EDIT -> {
                        target.openEditPage()
                    }
                    InvoiceEditType.DELETE -> {
                        target.apply {
                            // The invoice is not deleted right away. A confirm dialog is built
                            // whose OK button runs DeleteInvoiceAction with the fragment and the
                            // dialog, and whose cancel button only dismisses the dialog.
                            val deleteInvoiceDialog =
                                ConfirmDialog(context).apply {
                                    this.setContent(getString(R.string.delete_invoice))
                                    this.setOkButton(getString(R.string.confirm), DeleteInvoiceAction(target, this))
                                    this.setCancelButton(getString(R.string.cancel), DialogDismissAction(this))
                                }

                            deleteInvoiceDialog.show()
                        }
                    }
                    InvoiceEditType.DONATE -> { }
                    InvoiceEditType.LOVE_COED -> { }
                }
            }

            else -> {
                (fragment as MyEcCardActivatedFragment).run {
                    (data as Exception?)?.let {
                        // A null exception is skipped, so the empty layout is shown only together
                        // with an error dialog.
                        handleErrorDialog(it, context, DismissDialogAction())
                        setEmptyLayoutVisible(true)
                    }
                }
            }
        }
    }
}
