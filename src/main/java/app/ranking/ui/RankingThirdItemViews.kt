package app.ranking.ui

import android.view.View

/**
 * Views of the third-place ranking row, bound by hand in RankingAdapter.onCreateViewHolder:
 * a is the root, b the avatar, c the exp, d the exp level, e the nickname and f the divider.
 */
class RankingThirdItemViews {
    var a: View? = null
    var b: View? = null
    var c: View? = null
    var d: View? = null
    var e: View? = null
    var f: View? = null
}
