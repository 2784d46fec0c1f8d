/*
 * An observer for a Boolean that picks its screen by kind. Kind 0 shows or hides the in-process
 * carrier loading indicator. Any other kind toggles the empty-list image on the pay history
 * fragment.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service.PayHistoryFragment

class CarrierLoadingVisibilityHandler(
    val fragment: Fragment,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(
        result: Any?
    ): Any? {
        return when (kind) {
            0 -> {
                val fragment = fragment as CarrierApplyInProcessFragment
                // The non-null cast means a null value throws here, while the other branch simply
                // ignores null.
                val isLoading = result as Boolean
                with(fragment.binding.loadingIndicator) {
                    // Visibility is set along with show() or hide(), so the indicator takes no
                    // layout space while idle.
                    visibility = if (isLoading) View.VISIBLE else View.GONE
                    if (isLoading) {
                        show()
                    } else {
                        hide()
                    }
                }
                Unit
            }

            else -> {
                val fragment = fragment as PayHistoryFragment
                val isEmpty = result as Boolean?
                isEmpty?.let { isEmpty1 ->
                    fragment.binding.ivEmpty.visibility =
                        if (isEmpty1) View.VISIBLE else View.GONE
                }
                Unit
            }
        }
    }
}
