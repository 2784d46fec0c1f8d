/*
 * Receives a result and branches on kind. Kind 0 reports the outcome of a manual invoice entry on
 * a QrCodeManualFragment and then clears its inputs, which a null result skips. Any other kind
 * casts the argument to Exception and forwards it to MoreV2ViewModel's error flow.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import galdenia.mtel.loyalty.widgets.dialog.WinningDialog

class ManualInputResultHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as QrCodeManualFragment
                (data as InvoiceManualInputInfo?)?.let {
                    // If isWinning is true, WinningDialog shows the winning list. If it is false,
                    // a toast is styled by status. If it is null, showResult is called instead.
                    when (val isWinning: Boolean? = it.isWinning) {
                        true -> fragment.apply {
                            WinningDialog(requireContext(), it.winningList).show()
                        }
                        false -> {
                            // Only a status of success, warning or default shows a toast; any
                            // other status shows nothing.
                            when (it.status) {
                                "success" -> fragment.context.showCheckToast(it.isWinningMsg)
                                "warning", "default" -> fragment.context.showCheckToast(it.isWinningMsg, colorStyle = 1)
                            }
                        }
                        null -> fragment.showResult()
                    }
                    fragment.clearInputs()
                }
            }
            else -> {
                (target as MoreV2ViewModel).run {
                    // tryEmit does not suspend; it returns false and drops the exception if the
                    // flow has no room to take it.
                    _errorEventFlow.tryEmit(data as Exception)
                }
            }
        }
    }
}
