/*
 * Observer callback whose kind picks both the fragment type and how the emitted value is read.
 * Kind 0 handles a carrier code result for the register fragment, kind 1 toggles the phone barcode
 * loading indicator, and any other kind toggles the background shimmer. The fragment is cast to
 * the matching type on every call, so the kind and the fragment must be paired correctly or a
 * ClassCastException is thrown.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.expiryTimeMillis
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showSimpleDialog
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.BackgroundSwitchFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.member.register_carrier_without_code.GeneralCarrierCode
import java.util.Date

class CarrierApplyResultHandler2(
    private val fragment: Fragment,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Fixes kind at 0 for the register fragment; the view model argument is not stored.
     */
    constructor(model: CarrierApplyViewModel, fragment: CarrierApplyRegisterFragment) : this(fragment, 0)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = fragment as CarrierApplyRegisterFragment
                // A null result is ignored, so nothing happens until a code actually arrives.
                val generalCode = value as GeneralCarrierCode?
                if (generalCode != null) {
                    // When the e-invoice API is flagged unstable, only the notice dialog is shown
                    // and the flow does not advance; without an attached context even the dialog
                    // is skipped.
                    if (generalCode.isEinv_api_not_stable) {
                        fragment.context?.let {
                            showSimpleDialog(it, generalCode.einv_api_notice_title, generalCode.einv_api_notice_content, null)
                        }
                    } else {
                        // Stores an OTP expiry that expiryTimeMillis derives from the current
                        // epoch milliseconds as a string, then advances to the next step.
                        AppPrefs.setCarrierOtpTime(
                            fragment.requireContext(),
                            Date().time.toString().expiryTimeMillis()
                        )
                        fragment.navigateNext()
                    }
                }
            }
            1 -> {
                val fragment = fragment as PhoneBarcode3Fragment
                // The cast is to a non-null Boolean, so this kind requires a value on every
                // emission.
                val isProgressVisible = value as Boolean
                fragment.binding.loadingIndicator.apply {
                    // Visibility and show() or hide() are driven by the same flag so they never
                    // disagree.
                    visibility = if (isProgressVisible) View.VISIBLE else View.GONE
                    if (isProgressVisible) {
                        show()
                    } else {
                        hide()
                    }
                }
            }
            else -> {
                val fragment = fragment as BackgroundSwitchFragment
                val isProgressVisible = value as Boolean
                // The binding is force-unwrapped, so this branch needs the fragment's view to
                // exist; only visibility changes here.
                fragment.binding!!.sflBackgroundLoading.apply {
                    visibility = if (isProgressVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }
}

/**
 * Private aliases that expose barcodeLoading and shimmerLayout under the names the handlers use.
 */
private val app.databinding.DialogBarcodeBinding.loadingIndicator get() = barcodeLoading

private val app.databinding.ShimmerPanelBinding.sflBackgroundLoading get() = shimmerLayout
