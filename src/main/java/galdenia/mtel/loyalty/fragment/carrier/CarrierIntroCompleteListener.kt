/*
 * Action listener that, when fired, navigates from the register intro screen to the register
 * screen with an empty bundle and no navigation options.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import listeners.ActionListener
import galdenia.mtel.loyalty.R

class CarrierIntroCompleteListener(
    val introFragment: CarrierApplyRegisterIntroFragment
) : ActionListener {
    override fun onAction() {
        introFragment.findNavController().navigate(R.id.action_carrierApplyRegisterIntroFragment_to_carrierApplyRegisterFragment,
            Bundle(0), null)
    }
}
