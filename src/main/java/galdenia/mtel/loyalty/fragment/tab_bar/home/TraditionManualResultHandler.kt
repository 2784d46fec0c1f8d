/*
 * Reacts to an error result from HomeViewModel on the traditional manual form. It handles only
 * FetchMessageAction errors: it shows the error dialog when not offline, resets the inputs and
 * clears the view model's error.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo
import galdenia.mtel.loyalty.retrofit.api.FetchMessageAction

class TraditionManualResultHandler(
    private val fragment: TraditionManualFragment,
    private val viewModel: HomeViewModel
) : (ExceptionInfo?) -> Unit {
    override fun invoke(p1: ExceptionInfo?) {
        // A null result and every other error type are ignored and stay in the view model.
        p1?.let {
            if (it.errorType is FetchMessageAction) {
                // While offline the dialog is skipped, but the inputs are still reset.
                if (!fragment.offline) {
                    it.errorStatus.showErrorDialog(fragment.context)
                }
                fragment.resetInputs()
                viewModel.clearErrorResult()
            }
        }
    }
}
