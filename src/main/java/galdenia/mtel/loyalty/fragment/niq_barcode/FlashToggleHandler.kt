/*
 * Flips the scan step's torch on each click by passing the inverse of torchEnabled to setTorch.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View

class FlashToggleHandler(
    private val fragment: NIQScanStepFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val enabled = !fragment.torchEnabled
        fragment.setTorch(enabled)
    }
}
