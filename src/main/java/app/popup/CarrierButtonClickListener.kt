package app.popup

import android.view.View

/**
 * The popup's bottom button: runs the dismiss action, then closes the popup.
 */
class CarrierButtonClickListener(private val popup: CarrierPopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.onDismiss?.invoke()
        popup.dismiss()
    }
}
