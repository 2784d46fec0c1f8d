/*
 * Shows a popup for choosing an invoice sort order and dims the host activity's window while it is
 * open. Callers set activity and binding, and optionally onSortChanged, before use. showAtLocation
 * captures the activity window so that dismiss can restore it. selectSortType records the choice,
 * restyles both options and closes the popup.
 */
package app.popup

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.databinding.InvoiceSortBinding
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.HomeSortCallback
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.widgets.ImageTextView
import galdenia.mtel.loyalty.widgets.InvoiceSortType

class InvoiceSortPopup : PopupWindow() {
    var activity: FragmentActivity? = null
    var onSortChanged: HomeSortCallback? = null
    var sortType: InvoiceSortType? = null
    var window: Window? = null
    lateinit var binding: InvoiceSortBinding

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // The cast fails if activity is still null, so activity must be set before the popup is
        // shown.
        this.window = (activity as Activity).window
        val lp: WindowManager.LayoutParams? = window?.attributes
        if (lp != null) {
            lp.alpha = 0.5f
        }
        if (lp != null) {
            lp.dimAmount = 0.5f
        }
        window?.setAttributes(lp)
    }

    override fun dismiss() {
        super.dismiss()
        // This restores full alpha and dim on the window captured at show time. If the popup was
        // never shown, window is null and no attributes change.
        val lp: WindowManager.LayoutParams? = window?.attributes
        if (lp != null) {
            lp.alpha = 1f
        }
        if (lp != null) {
            lp.dimAmount = 1f
        }
        window?.setAttributes(lp)
    }

    fun selectSortType(type: InvoiceSortType) {
        // Picking the current type again still restyles and dismisses, but does not fire
        // onSortChanged.
        if (this.sortType != type) {
            this.sortType = type
            onSortChanged?.invoke(type)
        }

        styleOption(binding.itvInvoiceTime, InvoiceSortType.INVOICE_TIME)
        styleOption(binding.itvVerifiedTime, InvoiceSortType.VERIFIED_TIME)

        dismiss()
    }

    fun styleOption(itv: ImageTextView, type: InvoiceSortType) {
        val currentActivity = activity
        // The option matching sortType gets the picker_text color and a check icon at its end. Any
        // other option gets the other color and no icon. With a null activity, the text color is
        // left as it is.
        val drawable = if (this.sortType == type) {
            if (currentActivity != null) {
                itv.setTextColor(ContextCompat.getColor(currentActivity, R.color.picker_text))
                AppCompatResources.getDrawable(currentActivity, R.drawable.ic_check_24)
            } else null
        } else {
            if (currentActivity != null) {
                itv.setTextColor(ContextCompat.getColor(currentActivity, R.color.popup_item_text_selected))
            }
            null
        }
        // setCompoundDrawables draws using the drawable's own bounds, so a 24 dp square is set
        // first.
        drawable?.setBounds(0, 0, 24.dpToPx(), 24.dpToPx())
        itv.setCompoundDrawables(null, null, drawable, null)
    }
}
