/*
 * Resets the scan step's state when a fragment result comes back from the hand-input barcode
 * dialog.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.os.Bundle

class NiqHandInputResultListener(
    val fragment: NIQScanStepFragment
) : androidx.fragment.app.FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Only DIALOG_TYPE is checked. The request key is never read, and results without a
        // matching type are ignored.
        if (result.getString("DIALOG_TYPE", "") == "DIALOG_HAND_INPUT_BARCODE") {
            fragment.resetScanState()
        }
    }
}
