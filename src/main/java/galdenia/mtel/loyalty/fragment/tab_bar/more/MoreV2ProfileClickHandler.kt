/*
 * Click handler that only asks the fragment to show its invite hint.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.view.View

class MoreV2ProfileClickHandler(private val fragment: MoreV2Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showInviteHint()
    }
}
