/*
 * Handles the verdict on two captured scan frames. With a result, it recycles the frame whose
 * value differs from the result's (the second frame when the values match the first), resets match
 * tracking, stores the value and posts the confirm step to the UI thread. With null, it recycles
 * both frames and resets scanning.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import app.popup.BarcodeAnalyzerResult

class NIQScanResultHandler(
    private val fragment: NIQScanStepFragment,
    private val first: BarcodeAnalyzerResult,
    private val second: BarcodeAnalyzerResult,
) : Function1<BarcodeAnalyzerResult?, Unit> {
    override fun invoke(result: BarcodeAnalyzerResult?) {
        with(fragment) {
            dialog = null
            if (result != null) {
                val value = result.result
                if (value == first.result) second.bitmap!!.recycle()
                else first.bitmap!!.recycle()
                matchCount = 0
                lastResult = null
                viewModel.barcodeValue = value
                activity?.runOnUiThread(ScanResultRunnable(fragment, result))
            } else {
                first.bitmap!!.recycle()
                second.bitmap!!.recycle()
                resetScanState()
            }
        }
    }
}
