/*
 * Hides the keyboard through the hosting authentication activity, but only once the given field
 * holds text.
 */
package galdenia.mtel.loyalty.fragment.authentication

import android.widget.EditText
import galdenia.mtel.loyalty.activity.AuthenticationActivity

internal class ActivityProceedAction(
    private val editText: EditText,
    private val fragment: VerificationFragment
) : Function0<Unit> {
    override fun invoke() {
        // Empty input leaves the keyboard open, and the cast throws if the host is another
        // activity.
        if (editText.text.isNotEmpty()) {
            (fragment.activity as AuthenticationActivity).hideKeyboard()
        }
    }
}
