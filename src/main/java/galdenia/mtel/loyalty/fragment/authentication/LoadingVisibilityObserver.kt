/*
 * Shows or hides the verification screen's loading indicator from a boolean value, setting its
 * visibility and calling show or hide together.
 */
package galdenia.mtel.loyalty.fragment.authentication

import android.view.View

internal class LoadingVisibilityObserver(
    private val fragment: VerificationFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as Boolean).let {
            fragment.binding!!.loadingIndicator.apply {
                visibility = if (it) View.VISIBLE else View.GONE
                if (it) show() else hide()
            }
        }
    }
}
