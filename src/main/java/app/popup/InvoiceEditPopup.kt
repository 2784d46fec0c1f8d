/*
 * Shows a full-width, content-height focusable popup over a DonateLayoutBinding and dims the host
 * activity while it is open. Each clickable area hands this popup to its own listener object, and
 * those listeners can reach the views through the internal binding. showAtLocation captures the
 * activity window and halves its alpha and dim, and dismiss puts both back to 1.0.
 */
package app.popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.databinding.DonateLayoutBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment.Companion.InvoiceEditType
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.DialogClickListener

class InvoiceEditPopup(context: FragmentActivity) : PopupWindow() {

    /**
     * This holds the FragmentActivity from the constructor, so the Activity cast in showAtLocation
     * always succeeds.
     */
    private var context: Context
    private var window: Window? = null
    internal val binding = DonateLayoutBinding.inflate(LayoutInflater.from(context))

    var onEditTypeSelected: ((InvoiceEditType) -> Unit)? = null

    init {
        this.context = context
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.PopupWindowAnimation
        // Fully transparent background
        setBackgroundDrawable(ColorDrawable(0x00FFFFFF))

        with(binding){
            // The listeners are attached to the root and to each row, and every one of them
            // receives this popup so it can act on it or dismiss it.
            root.setOnClickListener(AuthenticationCancelListener(this@InvoiceEditPopup))
            llEditType.setOnClickListener(EditTypeClickListener(this@InvoiceEditPopup))
            llEdit.setOnClickListener(SaveClickListener(this@InvoiceEditPopup))
            llDialog.setOnClickListener(DialogClickListener(this@InvoiceEditPopup, 1))
            tvSkip.setOnClickListener(LottieSkipListener(this@InvoiceEditPopup))
        }
    }

    /**
     * Reveals the edit row; nothing in this class hides it again.
     */
    fun showEditLayout(){
        binding.llEdit.visibility = View.VISIBLE
    }

    override fun dismiss() {
        super.dismiss()
        // window stays null until showAtLocation runs, so a dismiss before any show skips the
        // restore.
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
