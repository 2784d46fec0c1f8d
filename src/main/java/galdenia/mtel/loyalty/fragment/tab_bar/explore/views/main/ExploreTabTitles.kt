package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import galdenia.mtel.loyalty.R

/**
 * Title of the explore pager's tab at [position]: featured, viewed, in progress, closed, in the
 * order ExploreMainPagerAdapter creates its pages.
 */
fun getExploreTitle(activity: AppCompatActivity, position: Int, resources: Resources): Int = when (position) {
    0 -> R.string.explore_tab_featured
    1 -> R.string.explore_tab_viewed
    2 -> R.string.explore_tab_in_progress
    else -> R.string.explore_tab_closed
}
