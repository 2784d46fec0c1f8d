/*
 * Sets videoStatus on the featured adapter item at index, skipping out-of-range indexes, other
 * item types and null modules.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured

import app.explore.ui.ExploreHotActListItem

internal class VideoStatusUpdater(
    private val fragment: ExploreFeaturedFragment
) : (Int, Int) -> Unit {
    override fun invoke(index: Int, status: Int) {
        (fragment.adapter.currentList.getOrNull(index) as? ExploreHotActListItem)
            ?.module?.videoStatus = status
    }
}
