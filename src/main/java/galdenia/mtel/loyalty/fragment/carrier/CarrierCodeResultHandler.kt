/*
 * Observer for the last-step fragment's carrier code result. A null value is ignored, and an
 * unstable e-invoice API shows its notice dialog and stops. Otherwise the OTP expiry derived from
 * the current time is saved to AppPrefs before navigateNext moves on, mirroring kind 0 of
 * CarrierApplyResultHandler2.
 */
package galdenia.mtel.loyalty.fragment.carrier

import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.expiryTimeMillis
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showSimpleDialog
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.member.register_carrier_without_code.GeneralCarrierCode
import java.util.Date

class CarrierCodeResultHandler(
    private val fragment: CarrierApplyLastStepFragment,
    model: CarrierApplyViewModel
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val generalCode = value as GeneralCarrierCode?
        if (generalCode != null) {
            if (generalCode.isEinv_api_not_stable) {
                // Needs an attached context; when the fragment is detached, no dialog appears and
                // nothing else happens.
                fragment.context?.let {
                    showSimpleDialog(it, generalCode.einv_api_notice_title, generalCode.einv_api_notice_content, null)
                }
            } else {
                AppPrefs.setCarrierOtpTime(
                    fragment.requireContext(),
                    Date().time.toString().expiryTimeMillis()
                )
                fragment.navigateNext()
            }
        }
    }
}
