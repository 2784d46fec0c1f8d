/*
 * Result callback in which caseIndex picks the work and also fixes what target and result must be,
 * so a mismatch throws on the cast. Case 0 completes a barcode login and first shows a notice
 * dialog when the carrier code reports an unstable API. Case 1 resets a scan state. Any other
 * index records a failed fetch of the explore hot list.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQScanStepFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showSimpleDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel
import galdenia.mtel.loyalty.retrofit.api.gson.member.register_carrier_without_code.GeneralCarrierCode

class CarrierErrorCallback(
    val target: Any,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (caseIndex) {
            0 -> {
                val fragment = target as CarrierApplyLoginBarcodeFragment
                // A null result returns here, so no login happens.
                val carrierCode = result as GeneralCarrierCode? ?: return

                // When the flag is set, login runs only from the dialog's callback, after the
                // notice is shown.
                if (carrierCode.isEinv_api_not_stable) {
                    showSimpleDialog(
                        fragment.requireContext(),
                        carrierCode.einv_api_notice_title,
                        carrierCode.einv_api_notice_content
                    ) { fragment.onLoginSuccess(carrierCode.generalCarrierCode) }
                } else {
                    fragment.onLoginSuccess(carrierCode.generalCarrierCode)
                }
            }
            1 -> {
                val fragment = target as NIQScanStepFragment
                result as View
                fragment.resetScanState()
            }
            else -> {
                val viewModel = target as ExploreMainViewModel
                val e = result as Exception

                // Fetching is switched off in both branches below, before the error is routed.
                viewModel.hotPagingState =
                    viewModel.hotPagingState.withFetching(
                        false
                    )

                val currentList = (viewModel.hotListUiState.value as? ExploreMainViewModel.UiState.Loaded<*>)?.items

                // If nothing is loaded yet, the whole list moves to the error state. If items are
                // already shown, they stay on screen and the exception goes to the error flow,
                // where tryEmit may drop it if the flow cannot accept it.
                if (currentList.isNullOrEmpty()) {
                    viewModel.hotListUiState.value = ExploreMainViewModel.UiState.Error
                } else {
                    viewModel._errorFlow.tryEmit(e)
                }
            }
        }
    }
}
