/*
 * Result callback in which caseIndex selects both the fragment type and the work, so a wrong
 * pairing throws on the cast. Case 0 handles an offline OTP carrier registration: it queues the
 * registration for later resend, then completes setup with the returned code. Any other index
 * refreshes the home screen after login, but only when a response string arrives.
 */
package galdenia.mtel.loyalty.fragment.carrier

import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.OfflineResendApiUtil
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.offline.OfflineRegisterCarrierWithOTPInfo

class CarrierOtpResultCallback(
    val fragment: Fragment,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (caseIndex) {
            0 -> {
                (fragment as CarrierApplySendCodeFragment).run {
                    // A null result stops here, so nothing is queued and setup is not completed.
                    val offlineResult = result as OfflineRegisterCarrierWithOTPInfo? ?: return

                    // Built from the stored temporary member email, the fragment's phone number
                    // and verify code, and the code currently in the input, and queued before
                    // setup completes.
                    OfflineResendApiUtil.requireInstance().queueRegisterCarrier(
                        AppPrefs.getCarrierTempMemberEmail(requireContext()),
                        phoneNumber,
                        carrierVerifyCode,
                        binding.codeInput.text.toString()
                    )

                    completeCarrierSetup(offlineResult.generalCarrierCode.toString())
                }
            }
            else -> {
                val fragment = fragment as NewHomeFragment
                val response = result as String?

                if (response != null) fragment.refreshAfterLogin()
            }
        }
    }
}
