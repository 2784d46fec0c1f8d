/*
 * Click callback that deliberately ignores the clicked view and does nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View

class NoOpClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
        // 故意留空
    }
}
