package app.popup

import android.view.View

/**
 * The popup's skip text: closes it without choosing an edit.
 */
class LottieSkipListener(private val popup: InvoiceEditPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dismiss()
    }
}
