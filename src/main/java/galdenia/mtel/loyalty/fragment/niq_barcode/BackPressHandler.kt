/*
 * Handles a back click on the scan step by popping the navigation back stack. When nothing was
 * popped, it finishes the hosting activity instead.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View
import androidx.navigation.fragment.findNavController

class BackPressHandler(
    private val fragment: NIQScanStepFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val navigated = fragment.findNavController().popBackStack()

        if (navigated) return

        val activity = fragment.requireActivity()
        activity.finish()
    }
}
