/*
 * Shows the main fragment's popup at the bottom centre of its root view with no offset, and does
 * nothing while popupListener is null.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.Gravity
import android.view.View

class NiqBarcodeMainPopupAction(
    val fragment: NIQBarcodeMainFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.popupListener?.showAtLocation(
            fragment.binding.root,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            0
        )
    }
}
