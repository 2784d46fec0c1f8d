/*
 * Back-press handler whose body is empty, so an enabled callback registered with it swallows the
 * back event.
 */
package galdenia.mtel.loyalty.widgets.dialog

import androidx.activity.OnBackPressedCallback

class NoOpBackCallback : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // do nothing
    }
}
