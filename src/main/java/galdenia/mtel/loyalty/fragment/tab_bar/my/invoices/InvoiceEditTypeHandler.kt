/*
 * Acts on the edit choice made on the invoice detail screen. EDIT opens the fragment's editor, and
 * LOVE_COED launches the love-code fetch in the fragment's lifecycle scope. DELETE builds a
 * confirm dialog whose OK runs DeleteInvoiceDialogAction with that dialog and whose cancel runs
 * SwitchingDialogAction with 0. Any other type does nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

class InvoiceEditTypeHandler(private val fragment: InvoiceDetailFragment): (InvoiceDetailFragment.Companion.InvoiceEditType) -> Unit {
    override fun invoke(type: InvoiceDetailFragment.Companion.InvoiceEditType) {
        when(type){
            InvoiceDetailFragment.Companion.InvoiceEditType.EDIT->{ fragment.openEditInvoice() }
            InvoiceDetailFragment.Companion.InvoiceEditType.LOVE_COED->{
                fragment.lifecycleScope.launch { fragment.viewModel.fetchLoveCodeInfo() }
            }
            InvoiceDetailFragment.Companion.InvoiceEditType.DELETE->{
                val context=fragment.context
                // run returns the configured dialog through this, so the instance handed to both
                // actions is the same one that show() displays.
                val dialog= ConfirmDialog(context).run {
                    setTitle(fragment.getString(R.string.invoice_default_delete))
                    setOkButton(
                        btnText = fragment.getString(R.string.confirm),
                        onOkClick = DeleteInvoiceDialogAction(fragment,this)
                    )
                    setCancelButton(
                        btnText = fragment.getString(R.string.cancel),
                        onCancelClick = { SwitchingDialogAction(this, 0)() }
                    )
                    this
                }
                dialog.show()
            }
            else -> {}
        }
    }
}
