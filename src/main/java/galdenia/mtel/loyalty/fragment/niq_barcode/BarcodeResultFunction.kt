/*
 * Accepts a barcode only after the same value has been read three times in a row, keeping its
 * count in the fragment's lastResult and matchCount fields. It reports a differing read or an
 * accepted code by posting a runnable to the UI thread.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import app.popup.BarcodeAnalyzerResult

class BarcodeResultFunction(
    private val receiver: NIQScanStepFragment
) : Function1<BarcodeAnalyzerResult, Unit> {
    override fun invoke(result: BarcodeAnalyzerResult) {
        // 同一條碼需連續辨識三次才採用
        val previousResult = receiver.lastResult
        if (previousResult?.result == result.result) {
            receiver.matchCount++
        } else if (previousResult != null) {
            receiver.activity?.runOnUiThread(
                ScanStepDialogRunnable(receiver, previousResult, result)
            )
            return
        } else {
            receiver.lastResult = result
            receiver.matchCount = 1
        }
        // For example, the first read sets the count to 1 and two matching reads raise it to 3,
        // which accepts the code and clears the state for the next scan.
        if (receiver.matchCount >= 3) {
            receiver.matchCount = 0
            receiver.lastResult = null
            receiver.viewModel.barcodeValue = result.result
            receiver.activity?.runOnUiThread(
                ScanResultRunnable(receiver, result)
            )
        }
    }
}
