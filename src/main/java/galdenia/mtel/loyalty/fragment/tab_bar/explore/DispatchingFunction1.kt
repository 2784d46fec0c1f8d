/*
 * Function that branches on kind. Kind 0 calls target as a View callback with p1. Any other kind
 * returns the match group in target at index p1.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.view.View

class DispatchingFunction1(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (target as (View) -> Unit).invoke(p1 as View)
        else -> (target as MatchGroupCollection)[p1 as Int]
    }
}
