/*
 * Back-pressed handler function that ignores the callback it receives.
 */
package galdenia.mtel.loyalty.widgets.dialog

import androidx.activity.OnBackPressedCallback

class NoOpBackCallback2 : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) { /*do nothing*/ }
}
