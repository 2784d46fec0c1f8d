package app.popup

import android.view.View

/**
 * Closes the invoice edit popup on a tap outside its options.
 */
class AuthenticationCancelListener(private val popup: InvoiceEditPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dismiss()
    }
}
