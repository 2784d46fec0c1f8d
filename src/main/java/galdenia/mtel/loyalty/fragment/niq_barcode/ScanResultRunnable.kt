/*
 * Switches the scan screen to its confirm state. It starts conversion of the captured bitmap,
 * freezes that bitmap on screen, unbinds the camera, shows the dashed barcode text and cancels the
 * manual-input job. Any exception, including a null bitmap, silently skips every step after the
 * one that failed.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View
import app.popup.BarcodeAnalyzerResult
import galdenia.mtel.loyalty.fragment.tab_bar.explore.insertDashes

internal class ScanResultRunnable(
    private val fragment: NIQScanStepFragment,
    private val result: BarcodeAnalyzerResult,
) : Runnable {
    override fun run() {
        val b = fragment.binding
        try {
            val bm = result.bitmap
            fragment.viewModel.startBarcodeConversion(bm!!)
            b.ivFrozen.apply {
                setImageBitmap(bm)
                visibility = View.VISIBLE
            }
            fragment.cameraProvider?.unbindAll()
            b.tvBarcodeText.text = result.result.insertDashes()
            b.clNiqScanConfirm.visibility = View.VISIBLE
            b.clNiqScanHelp.visibility = View.GONE
            fragment.manualInputJob?.cancel()
            b.tvManualInput.visibility = View.GONE
            b.ivBarcodeScanned.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }
}
