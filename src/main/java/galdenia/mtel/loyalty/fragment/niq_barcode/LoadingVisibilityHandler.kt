/*
 * Applies a callback value to one of three fragments chosen by clickType. Type 0 shows or hides
 * the scan step's loading layer, and type 1 refreshes message channels when no overlay toast is
 * current. Any other type opens the carrier guide on the phone barcode screen.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.MessageCenterChannelListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment
import app.popup.OverlayToast

class LoadingVisibilityHandler(
    private val fragment: Fragment,
    private val clickType: Int
) : (Any?) -> Unit {
    override fun invoke(arg0: Any?) {
        when (clickType) {
            0 -> {
                val fragment0 = fragment as NIQScanStepFragment
                // The argument must be a non-null Boolean; null or any other type throws.
                val isLoading = arg0 as Boolean
                fragment0.binding!!.clLoading.isVisible = isLoading

                val backCallback = fragment0.backCallback
                if (backCallback != null) {
                    // The back callback is enabled exactly while loading, so it handles back
                    // presses only while the loading layer is visible. A null callback is skipped.
                    backCallback.isEnabled = isLoading
                }
            }

            1 -> {
                val fragment0 = fragment as MessageCenterChannelListFragment
                val overlayToast = OverlayToast.current

                // While an overlay toast is current, the refresh is skipped entirely.
                if (overlayToast == null) {
                    fragment0.refreshChannels(true)
                }
            }

            else -> {
                val fragment0 = fragment as PhoneBarcode3Fragment
                // The callback argument is ignored in this branch.
                fragment0.openCarrierGuide()
            }
        }
    }
}
