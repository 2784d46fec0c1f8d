/*
 * Shows or hides the register fragment's loading indicator from a Boolean; visibility and show()
 * or hide() follow the same flag.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View

class RegisterLoadingObserver(
    private val fragment: CarrierApplyRegisterFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val it = value as Boolean
        fragment.binding.loadingIndicator.apply {
            visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                show()
            } else {
                hide()
            }
        }
    }
}
