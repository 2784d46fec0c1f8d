/*
 * Handles an error result for QrCodeManualFragment. When the error came from a FetchBillAction, it
 * shows an API error dialog unless offline is set, clears the fragment's inputs and then clears
 * the view model's stored error. A null result and any other error type leave everything
 * unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo
import galdenia.mtel.loyalty.retrofit.api.FetchBillAction

class ManualInputErrorHandler(val fragment: QrCodeManualFragment, val viewModel: HomeViewModel) :
    Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        with(viewModel) {
            (data as ExceptionInfo?)?.let {
                if (it.errorType is FetchBillAction) {
                    fragment.run {
                        if (offline.not()) {
                            it.errorStatus.showErrorDialog(context)
                        }
                        clearInputs()
                    }
                    clearErrorResult()
                }
            }
        }
    }
}
