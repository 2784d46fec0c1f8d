package app.ranking.ui

import android.view.View

/**
 * Views of the third-place ranking row, bound by hand in RankingAdapter.onCreateViewHolder.
 */
class RankingThirdItemViews {
    var root: View? = null
    var avatar: View? = null
    var expText: View? = null
    var expLevelText: View? = null
    var nicknameText: View? = null
    var divider: View? = null
}
