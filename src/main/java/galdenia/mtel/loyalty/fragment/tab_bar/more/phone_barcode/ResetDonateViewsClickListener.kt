/*
 * Switches the barcode dialog from the donate tab back to the card tab. Donate views are hidden,
 * tab colors and underlines are swapped, and the stored phone barcode is redrawn.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.view.View
import androidx.core.view.isVisible
import app.databinding.DialogBarcodeBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs
import androidx.core.content.ContextCompat

internal class ResetDonateViewsClickListener(
    private val binding: DialogBarcodeBinding,
    private val fragment: PhoneBarcode3Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.run {
            clAddDonateView.visibility = View.GONE
            viewDonateLine.visibility = View.INVISIBLE
            cvLovecodeOffline.isVisible = false
            tvDonate.setTextColor(ContextCompat.getColor(fragment.context, R.color.barcode_text_gray))
            viewBarcodeLine.visibility = View.VISIBLE
            tvCardNo.setTextColor(ContextCompat.getColor(fragment.context, R.color.mtel_red))
        }
        // The phone barcode goes to showBarcode with an empty second argument, as
        // ViewClickDispatcher does for a saved donate entry with no slash.
        AppPrefs.getPhoneBarcode(fragment.context).let {
            fragment.showBarcode(it, "")
        }
    }

}
