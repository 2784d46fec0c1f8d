/*
 * Dismisses the verify-code hint in the barcode dialog. Offline, it only resets the stored hint
 * status to 0; online, it asks the view model to check the verify-code status.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.view.View
import app.databinding.DialogBarcodeBinding
import galdenia.mtel.loyalty.method.api.AppPrefs

internal class VerifyCodeClickListener(
    private val binding: DialogBarcodeBinding,
    private val fragment: PhoneBarcode3Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        if(fragment.offline) {
            AppPrefs.setVerifyCodeHintOfflineStatus(fragment.context, 0)
        }
        else {
            fragment.phoneBarcodeViewModel.checkedVerifyCodeStatus()
        }
        binding.clVerifyCodeHint.visibility = View.GONE
    }

}
