/*
 * Keeps the fragment's motion layout progress in step with how far the app bar has collapsed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import com.google.android.material.appbar.AppBarLayout

/**
 * 季節排行榜 依 AppBar 捲動比例更新動畫進度
 *
 * @property fragment [SeasonRankingFragment]
 */
internal class SeasonRankingOffsetListener(private val fragment: SeasonRankingFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBar: AppBarLayout, offset: Int) {
        // The offset runs from 0 down to -totalScrollRange, so progress goes from 0 to 1. For
        // example, -150 of 300 gives 0.5.
        fragment.binding!!.motionLayout.progress = -offset.toFloat() / fragment.binding!!.appBarLayout.totalScrollRange
    }
}
