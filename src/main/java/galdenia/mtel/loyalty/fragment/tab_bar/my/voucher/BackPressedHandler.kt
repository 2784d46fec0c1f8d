/*
 * Supplies a back-pressed callback action that ignores the callback it receives.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import androidx.activity.OnBackPressedCallback

internal class BackPressedHandler() : (OnBackPressedCallback) -> Unit {
    override fun invoke(it: OnBackPressedCallback) = Unit
}
