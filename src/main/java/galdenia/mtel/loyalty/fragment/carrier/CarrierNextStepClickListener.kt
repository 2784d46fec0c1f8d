/*
 * Click listener on the last step screen that navigates to the complete screen, passing the typed
 * phone number, email and verification code as string arguments.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View
import androidx.navigation.fragment.findNavController
import bundle.BundleBuilder
import galdenia.mtel.loyalty.R

class CarrierNextStepClickListener(
    val lastStepFragment: CarrierApplyLastStepFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        lastStepFragment.apply {
            findNavController().navigate(R.id.action_carrierApplyLastStepFragment_to_carrierApplyCompleteFragment,
            BundleBuilder.bundleOf(
                "carrierRegisterPhoneNum" to binding.phoneInput.text.toString(),
                "carrierRegisterEmail" to binding.emailInput.text.toString(),
                "carrierRegisterVerifyCode" to binding.verifyCodeInput.text.toString()
            ), null)
        }
    }
}
