package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.Gravity
import android.view.View

/**
 * Click action that shows the fragment's type popup, if there is one,
 * at the bottom-center of the binding's popup anchor view.
 *
 * @param fragment The host [InvoiceListFragment]
 */
class ShowPopupClickAction(private val fragment: InvoiceListFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // A null typePopup makes the click do nothing. popupAnchor supplies the window, and the
        // gravity places the popup with zero offset.
        fragment.typePopup?.let { popup ->
            popup.showAtLocation(
                fragment.binding.popupAnchor,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                0,
                0
            )
        }
    }
}
