/*
 * On a view click, dismisses the fragment's overlays and then opens the scanner.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View

class HomeOnClickHandler(
    private val fragment: NewHomeFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        fragment.dismissOverlays()
        fragment.openScanner()
    }
}
