/*
 * On click, copies the stored phone barcode to the clipboard and briefly shows a copied label in
 * the barcode dialog, leaving its fade-out to FadeOutRunnable after a delay.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.databinding.DialogBarcodeBinding
import galdenia.mtel.loyalty.method.api.AppPrefs

internal class CopyPhoneBarcodeClickListener(
    private val binding: DialogBarcodeBinding,
    private val fragment: PhoneBarcode3Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Nothing happens when the fragment has no activity.
        fragment.activity?.let {
            val cmb = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("phone_barcode", AppPrefs.getPhoneBarcode(fragment.context)))

            binding.tvCardNoCopied.run {
                visibility = View.VISIBLE
                // Alpha is reset to 1 so the label starts fully opaque on every click; the fade
                // runnable is posted 2000 ms later on the main looper.
                alpha = 1f
                Handler(Looper.getMainLooper()).postDelayed(FadeOutRunnable(this), 2000)
            }
        }
    }

}
