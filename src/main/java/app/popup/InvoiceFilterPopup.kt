/*
 * Lets the user filter an invoice list by source and dims the host activity while it is shown,
 * with one row for each of the keys "all", "scan", "tradition" and "carrier". The popup takes no
 * constructor arguments. A caller must assign binding before updateTypeViews or selectType, must
 * assign context before showAtLocation, and must assign fragment for a selection to reach the
 * list. selectType writes the key into the fragment, reloads the invoices and swaps the filter
 * icon, then restyles every row so that only the selected one shows a checkmark, and finally
 * closes the popup.
 */
package app.popup

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.databinding.InvoiceFilterBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.widgets.ImageTextView

class InvoiceFilterPopup : PopupWindow() {

    lateinit var binding: InvoiceFilterBinding
    var context: FragmentActivity? = null
    var selectedType: String? = null
    var window : Window? = null
    var fragment: InvoiceListFragment? = null

    fun updateTypeViews(){
        styleTypeView(binding.itvSelectAll, "all")
        styleTypeView(binding.itvSelectQr, "scan")
        styleTypeView(binding.itvSelectTrad, "tradition")
        styleTypeView(binding.itvSelectCarrier, "carrier")
    }

    fun selectType(type: String){
        // Picking the current key again skips the reload but still restyles the rows and closes
        // the popup.
        if (selectedType != type){
            selectedType = type
            fragment?.run {
                invSource = type
                loadInvoices()
                // Only "all" shows the plain filter icon; any other key marks the filter as
                // active.
                this.binding.ivFilter.setImageResource(if (type == "all") R.drawable.ic_filter else R.drawable.ic_filter_on)
            }
        }
        updateTypeViews()
        dismiss()
    }

    fun styleTypeView(view: ImageTextView, type: String){
        val activity = context
        // When context is null, the row loses all its compound drawables and keeps its current
        // text color.
        val typeDrawable = if (activity != null) when (type){
            "all" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.ic_all_inv)
            "scan" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.ic_qr_inv)
            "carrier" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.ic_carrier_inv)
            "tradition" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.ic_tradition_inv)
            else -> null
        } else null

        var checked: Drawable? = null

        // setCompoundDrawables draws with whatever bounds are already set, so each icon is sized
        // here: 60dp for the type icon and 24dp for the checkmark.
        typeDrawable?.setBounds(0, 0, 60.dpToPx(), 60.dpToPx())

        // For example, with selectedType "scan", itvSelectQr gets its icon on the left, a
        // checkmark on the right and the picker_text color, while the other three rows get no
        // checkmark.
        if (selectedType == type){
            if (activity != null) {
                view.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.picker_text))
                checked = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.ic_check_24)
            }
        } else if (activity != null) view.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.popup_item_text_selected))
        checked?.setBounds(0, 0, 24.dpToPx(), 24.dpToPx())


        view.setCompoundDrawables(typeDrawable, null, checked, null)
    }

    override fun dismiss() {
        super.dismiss()
        window?.attributes?.run {
            alpha = 1.0f
            dimAmount = 1.0f
            window?.attributes = this
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        window = (context as Activity).window
        window?.attributes?.run {
            alpha = 0.5f
            dimAmount = 0.5f
            window?.attributes = this
        }
    }
}
