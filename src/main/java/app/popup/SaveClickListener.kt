package app.popup

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment.Companion.InvoiceEditType

/**
 * The edit option: opens the invoice editor, then closes the popup.
 */
class SaveClickListener(private val popup: InvoiceEditPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null callback is skipped, but the popup is dismissed either way, after the callback runs.
        popup.onEditTypeSelected?.invoke(InvoiceEditType.EDIT)
        popup.dismiss()
    }
}
