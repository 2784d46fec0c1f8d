/*
 * Handles a carrier status value taken from the home view model. The cell number is first stored
 * as the barcode phone number. When the verify code is invalid and IS_HOME_DIALOG_SHOWN does not
 * read true, a message dialog is shown with a CarrierStatusDismissListener attached. In every
 * other case the status goes straight to handleCarrierStatus. After handling, the view model's
 * status value is set back to null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.content.Context
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.carrier_apply.CarrierStatusResult
import galdenia.mtel.loyalty.widgets.dialog.SimpleMessageDialog

class HomeCarrierStatusHandler(
    private val fragment: NewHomeFragment,
    private val viewModel: HomeViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A null argument skips everything, including the reset of mutableCarrierStatus at the
        // end.
        val status = p1 as CarrierStatusResult?
        status?.let {
            AppPrefs.setBarcodePhoneNumber(fragment.context, status.cellNo)
            if (status.verifyCodeIsInvalid) {
                val context = fragment.context
                // The dialog is shown only once; afterwards the status is handled directly
                if (context == null || !context.getSharedBoolean(
                        0,
                        "IS_HOME_DIALOG_SHOWN",
                        false
                    )
                ) {
                    fragment.prepareHomeDialog()
                    // The flag is written before the dialog is shown, so a later invalid-code
                    // status skips the dialog even if this one is never dismissed.
                    val prefsContext = fragment.context
                    if (prefsContext != null) {
                        prefsContext.getSharedPreferences(prefsContext.packageName, Context.MODE_PRIVATE).edit().putBoolean("IS_HOME_DIALOG_SHOWN", true).apply()
                    }
                    SimpleMessageDialog(fragment.context).apply {
                        setOnDismissListener(
                            CarrierStatusDismissListener(
                                fragment,
                                status
                            )
                        )
                        show()
                    }
                } else {
                    fragment.handleCarrierStatus(status)
                }
            } else {
                fragment.handleCarrierStatus(status)
            }
            // Resetting to null is harmless if the value is observed again, because a null status
            // passes through the let guard without effect.
            viewModel.mutableCarrierStatus.value = null
        }
    }
}
