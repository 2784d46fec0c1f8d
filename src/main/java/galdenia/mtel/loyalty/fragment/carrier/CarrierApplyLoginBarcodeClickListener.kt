/*
 * Handles the confirm tap on the phone-barcode login screen. It first checks the phone number. On
 * a carrier that is already locked, it replaces the stored verify code, either online through the
 * view model or by queueing it for the offline resend. Otherwise it requests the barcode, using
 * the offline or the online call. It stores the verify code in prefs under CARD_ENCRYPT on every
 * valid submit. An invalid phone number only shows an error on the phone input.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.content.Context
import android.view.View
import app.databinding.CarrierApplyLoginBarcodeBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.home.OfflineResendApiUtil
import galdenia.mtel.loyalty.method.api.AppPrefs
import java.util.regex.Pattern

class CarrierApplyLoginBarcodeClickListener(
    private val fragment: CarrierApplyLoginBarcodeFragment,
    private val binding: CarrierApplyLoginBarcodeBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        SelectContentLogger.logSelectContent("Onboarding-登入財政部手機條碼", "點擊確認")
        val phoneNumber = binding.phoneInput.content
        // The number must be exactly ten digits starting with 09. For example, "0912345678"
        // passes, while "912345678" and "09123456789" fail and fall through to the error at the
        // end.
        if (!phoneNumber.isNullOrEmpty() && Pattern.compile("^09[0-9]{8}\$").matcher(phoneNumber).matches()) {
            // These two values are read again through the fragment's own binding, and it is these
            // values that are used from here on.
            val phoneNumber = fragment.binding.phoneInput.content
            val verifyCode = fragment.binding.cardInput.content

            // The verify code is saved before branching, so both the locked and the unlocked path
            // see the new value in prefs.
            AppPrefs.getPrefs(fragment.requireContext()).edit().putString("CARD_ENCRYPT", verifyCode).apply()
            // Locked path: it flags that an update is in progress, cancels the running e-invoice
            // sync, and resets both dialog-shown flags so the dialogs can appear again.
            if (fragment.locked) {
                fragment.context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit().putBoolean("IS_VERIFY_CODE_UPDATING", true).apply() }

                val context = fragment.activity?.application
                if (context is InvoiceMonsterApplication) {
                    context.cancelEInvoiceSync()
                }
                AppPrefs.setBarcodeDialogShown(fragment.context, false)
                fragment.context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit().putBoolean("IS_HOME_DIALOG_SHOWN", false).apply() }

                // Online, the new code goes straight to the view model. Offline, status 2 is
                // recorded, the code is parked in the resend info, and the carrier cards are
                // reloaded from offline data.
                if (!AppPrefs.isOfflineMode(fragment.context)) {
                    fragment.viewModel.updateCardEncrypt(verifyCode)
                } else {
                    AppPrefs.setVerifyCodeHintOfflineStatus(fragment.context, 2)

                    // persist() runs even when resendInfo is null, in which case the code is not
                    // stored.
                    OfflineResendApiUtil.requireInstance().apply {
                        OfflineResendApiUtil.resendInfo?.resendUpdateCardEncrypt = verifyCode
                    }.persist()

                    fragment.context?.let {
                        fragment.viewModel.getOfflineCarrierCards(it)
                    }
                }
            } else {
                // With no context attached, nothing is requested.
                fragment.context?.let {
                    if (AppPrefs.isOfflineMode(it)) {
                        fragment.viewModel.getOfflinePhoneBarcode(phoneNumber, verifyCode)
                    } else {
                        fragment.viewModel.getGeneralCarrierCodeResult(it, phoneNumber, verifyCode, occupiedRelease = false)
                    }
                }
            }
            // This return skips the phone error below once a valid number has been handled.
            return
        }
        fragment.binding.phoneInput.setErrorMessage(fragment.getString(R.string.phone_barcode_hint))
    }
}
