/*
 * Back-press handler that finishes the host activity only when the fragment is attached to a
 * NIQBarcodeCollectActivity; in any other case the press does nothing.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.activity.OnBackPressedCallback
import galdenia.mtel.loyalty.activity.NIQBarcodeCollectActivity

internal class CollectActivityBackCallback(
    private val fragment: NIQBarcodeMainFragment,
) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
        val act = fragment.activity
        if (act is NIQBarcodeCollectActivity) act.finish()
    }
}
