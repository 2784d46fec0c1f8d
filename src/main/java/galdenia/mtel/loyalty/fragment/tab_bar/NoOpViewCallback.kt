/*
 * A view callback that does nothing, for listeners that require one.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View

class NoOpViewCallback : Function1<View, Unit> {
    override fun invoke(view: View) { }
}
