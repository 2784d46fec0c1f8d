/*
 * Handles a nullable Boolean result for PhoneBarcode3Fragment. A null result does nothing. Any
 * non-null result ends with the fragment showing its disconnected state and clearing the view
 * model's verify-code error.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.fragment.tab_bar.StorageUtils
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.widgets.dialog.SimpleMessageDialog

class BarcodeDialogCallback(
    private val fragment: PhoneBarcode3Fragment
) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        result ?.let {
            if (it) {
                val context = fragment.context
                // This runs only for true. The message dialog opens only while the context is
                // attached and the stored shown-flag reads false; the verify-code hint is
                // requested either way.
                if (context != null && !StorageUtils.getSharedBoolean(fragment.requireActivity(), 0, "IS_BARCODE_DIALOG_SHOWN", false)) {
                    AppPrefs.setBarcodeDialogShown(fragment.context, true)
                    SimpleMessageDialog(fragment.context).show()
                }
                fragment.showVerifyCodeHint(1)
            }
            fragment.showDisconnected()
            fragment.phoneBarcodeViewModel.mutableVerifyCodeError.value = null
        }
    }

}
