package app.popup

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment.Companion.InvoiceEditType

/**
 * The donate option: asks for the love-code list, then closes the popup.
 */
class EditTypeClickListener(private val popup: InvoiceEditPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null callback is skipped, but the popup is dismissed either way, after the callback runs.
        popup.onEditTypeSelected?.invoke(InvoiceEditType.LOVE_COED)
        popup.dismiss()
    }
}
