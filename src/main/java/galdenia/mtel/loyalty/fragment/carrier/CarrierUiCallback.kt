/*
 * Callback in which caseIndex picks the work and the required target and result types, and a
 * mismatch throws on the cast. Case 0 completes carrier setup from a send-code result, showing a
 * notice dialog first when the API is flagged as unstable. Case 1 mirrors a loading flag on the
 * home screen. Any other index forwards an exception to the more screen's error events.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showSimpleDialog
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel
import galdenia.mtel.loyalty.retrofit.api.gson.member.register_carrier_without_code.GeneralCarrierCode

class CarrierUiCallback(
    val target: Any,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (caseIndex) {
            0 -> {
                val fragment = target as CarrierApplySendCodeFragment
                // A null result returns, so setup is not completed.
                val carrierCode = result as GeneralCarrierCode? ?: return

                if (carrierCode.isEinv_api_not_stable) {
                    showSimpleDialog(
                        fragment.requireContext(),
                        carrierCode.einv_api_notice_title,
                        carrierCode.einv_api_notice_content,
                        { fragment.completeCarrierSetup(carrierCode.generalCarrierCode) }
                    )
                } else {
                    fragment.completeCarrierSetup(carrierCode.generalCarrierCode)
                }
            }
            1 -> {
                val fragment = target as NewHomeFragment
                val isLoading = result as Boolean
                val binding = fragment.binding

                // Views are left as they are while the fragment is not active.
                if (!fragment.isActive) return

                // While loading, the overlay is visible and the button is disabled; both change
                // back together when loading ends.
                binding.innerBindingSix.rootLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
                binding.innerBindingSeven.button.isEnabled = !isLoading
            }
            else -> {
                val viewModel = target as MoreV2ViewModel
                val error = result as Exception
                // tryEmit does not suspend, so the event may be dropped if the flow cannot accept
                // it right now.
                viewModel._errorEventFlow.tryEmit(error)
            }
        }
    }
}
