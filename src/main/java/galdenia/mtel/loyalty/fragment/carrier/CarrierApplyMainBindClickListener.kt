/*
 * Handles the "bind now" tap on the carrier onboarding page. It marks carrier apply as clicked and
 * logs the tap. It then asks the view model for the member's carrier card number and routes the
 * answer to MultiActionCallback with action 0.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.method.api.AppPrefs

class CarrierApplyMainBindClickListener(
    private val fragment: CarrierApplyMainFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.apply {
            AppPrefs.setCarrierApplyClicked(requireContext())
            SelectContentLogger.logSelectContent("Onboarding-綁載具頁", "點擊立即綁定")
            viewModel.getMemberCarrierCardNo(requireContext(), MultiActionCallback(this, 0))
        }
    }
}
