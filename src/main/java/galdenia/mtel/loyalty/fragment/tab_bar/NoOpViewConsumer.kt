/*
 * View callback that accepts a view and intentionally performs no action.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View

class NoOpViewConsumer : (View) -> Unit {
    override fun invoke(view: View) {
        // 故意留空
    }
}
