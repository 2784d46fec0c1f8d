/*
 * Back-press handler whose invoke body is empty, so a press routed to it has no effect.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.activity.OnBackPressedCallback

internal class NIQBackCallbackNoop : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback) {}
}
