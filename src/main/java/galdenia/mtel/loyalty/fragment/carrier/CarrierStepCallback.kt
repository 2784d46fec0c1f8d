/*
 * Callback in which caseIndex ties in one fragment type and one result type, and a wrong pairing
 * throws on the cast. Case 0 shows or hides the last step screen's loading indicator from a
 * Boolean. Case 1 asks for notification permission when given a View. Any other index closes the
 * add card screen's activity when the result is true.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQNotYetExploreFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.AddNewCardFragment
import galdenia.mtel.loyalty.method.api.AppPrefs

class CarrierStepCallback(
    val fragment: Fragment,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (caseIndex) {
            0 -> {
                val binding = (fragment as CarrierApplyLastStepFragment).binding

                val isLoading = result as Boolean

                // Visibility and show or hide are both driven by the same flag, so the two stay in
                // step.
                binding.loadingIndicator.apply {
                    visibility = if (isLoading) View.VISIBLE else View.GONE

                    if (isLoading) show() else hide()
                }
            }
            1 -> {
                val _fragment = fragment as NIQNotYetExploreFragment
                result as View

                _fragment.requestNotificationPermission()
            }
            else -> {
                (fragment as AddNewCardFragment).apply {
                    // On false nothing happens. On true the back-refresh flag is saved first, and
                    // finish is skipped if the fragment has no activity.
                    if (result as Boolean) {
                        AppPrefs.setBackRefresh(hostActivity, true)
                        activity?.finish()
                    }
                }
            }
        }
    }
}
