/*
 * Reacts to the view model's gameRuleVisible flag. True starts showGameRule in the fragment's
 * lifecycleScope, and any non-null value, true or false, is then reset to null; null is ignored.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.lifecycle.lifecycleScope
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import kotlinx.coroutines.launch

class BooleanLaunchObserver(
    private val niqBarcodeMainFragment: NIQBarcodeMainFragment,
    private val niqBarcodeViewModel: NIQBarcodeViewModel
) : (Boolean?) -> Unit {
    override fun invoke(shouldShow: Boolean?) {
        shouldShow?.let { show ->
            if (show) {
                // Launched in lifecycleScope, so it is cancelled with the fragment's lifecycle.
                // The reset below runs right after the launch, not after the rule has been shown.
                niqBarcodeMainFragment.lifecycleScope.launch {
                    niqBarcodeMainFragment.showGameRule()
                }
            }
        }?.also {
            niqBarcodeViewModel.gameRuleVisible.value = null
        }
    }
}
