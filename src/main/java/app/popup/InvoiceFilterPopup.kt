package app.popup

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.databinding.InvoiceFilterBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.widgets.ImageTextView

/**
 * binding, context and fragment are assigned from outside. binding must be set before
 * updateTypeViews, or the lateinit access throws.
 */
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
        // Reloading happens only when the type changes. Picking the current type again just
        // restyles and closes the popup.
        if (selectedType != type){
            selectedType = type
            fragment?.run {
                invSource = type
                loadInvoices()
                // The filter icon uses one resource for "all" and another for any narrower source.
                this.binding.ivFilter.setImageResource(if (type == "all") 2131231344 else 2131231345)
            }
        }
        updateTypeViews()
        dismiss()
    }

    fun styleTypeView(view: ImageTextView, type: String){
        val activity = context
        // Without a context, no icon or colour is applied. Unknown type strings also get no icon.
        val typeDrawable = if (activity != null) when (type){
            "all" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, 2131231170)
            "scan" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, 2131231470)
            "carrier" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, 2131231253)
            "tradition" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, 2131231514)
            else -> null
        } else null

        var checked: Drawable? = null

        typeDrawable?.setBounds(0, 0, 60.dpToPx(), 60.dpToPx())

        // Only the selected type gets the right-hand check drawable. All other types have it
        // cleared to null.
        if (selectedType == type){
            if (activity != null) {
                view.setTextColor(androidx.core.content.ContextCompat.getColor(activity, 2131100779))
                checked = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, 2131231267)
            }
        } else if (activity != null) view.setTextColor(androidx.core.content.ContextCompat.getColor(activity, 2131100734))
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
        // context is nullable, so showing before it is assigned makes this cast throw.
        window = (context as Activity).window
        window?.attributes?.run {
            alpha = 0.5f
            dimAmount = 0.5f
            window?.attributes = this
        }
    }
}
