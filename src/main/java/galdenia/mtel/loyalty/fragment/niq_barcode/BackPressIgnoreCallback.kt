/*
 * Implements a one-argument function that takes an OnBackPressedCallback and returns without using
 * it.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.activity.OnBackPressedCallback

/** `addCallback` 的空回呼。 */
class BackPressIgnoreCallback : Function1<OnBackPressedCallback, Unit> {

    override fun invoke(p1: OnBackPressedCallback) {
    }
}
