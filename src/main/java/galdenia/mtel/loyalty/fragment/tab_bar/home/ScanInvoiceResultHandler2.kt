/*
 * Handles the result of a traditional invoice scan, paired with the scanned invoice. A correct
 * result plays its sound, stores its winning text, and shows the result when that text is
 * non-empty. It also opens a WinningDialog for any non-null winning entries. An incorrect or
 * missing result goes to checkWinningResult instead. In both cases scanning is marked not busy and
 * the view model's result is reset to null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.model.home.WinningInfo
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.scan_tradition_invoice.TraditionInvoiceInfo
import galdenia.mtel.loyalty.widgets.dialog.WinningDialog

internal class ScanInvoiceResultHandler2(
    private val fragment: ScanInvoiceFragment,
    private val viewModel: HomeViewModel
) : (Pair<TraditionInvoiceInfo?, ScanInvInfo?>?) -> Unit {
    override fun invoke(payload: Pair<TraditionInvoiceInfo?, ScanInvInfo?>?) {
        // A null payload does nothing at all, not even clearing scanBusy.
        if (payload != null) {
            val resultData = payload.first
            val invoice = payload.second
            if (
                resultData != null &&
                resultData.isInfoCorrect
            ) {
                fragment.playFeedback(resultData.sound)
                val winningResult = resultData.winning_result
                fragment.resultText = winningResult

                if (winningResult.isNotEmpty()) {
                    // invoice must be non-null whenever a winning text is present, or !! throws.
                    fragment.showResult(invoice!!)
                }

                val winningList = ResponseData.initList(
                    resultData.winning_list,
                    WinningInfo::class.java
                )

                /** 顯示中獎清單 如果獎項為0個就不顯示dialog */
                val filteredList = winningList.filterNotNull()
                if (filteredList.isNotEmpty()) {
                    // Without a context no dialog appears and dialogShowing stays unchanged.
                    fragment.getSafeContext()?.let { context ->
                        val dialog = WinningDialog(context, filteredList)
                        // dialogShowing is set before show, and the dismiss listener receives the
                        // fragment.
                        dialog.setOnDismissListener(ScanInvoiceDialogFalseListener(fragment))
                        fragment.dialogShowing = true
                        dialog.show()
                    }
                }
            } else {
                fragment.checkWinningResult(invoice)
            }
            fragment.scanBusy = false
            viewModel.mutableTraditionInvoiceResult.setValue(null)
        }
    }
}
