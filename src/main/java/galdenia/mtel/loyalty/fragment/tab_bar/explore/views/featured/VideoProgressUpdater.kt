/*
 * Writes a video's status and pause position onto the module of the featured adapter item at
 * index, skipping out-of-range indexes, other item types and null modules.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured

import app.explore.ui.ExploreHotActListItem

internal class VideoProgressUpdater(
    private val fragment: ExploreFeaturedFragment
) : (Int, Int, Float) -> Unit {
    override fun invoke(index: Int, status: Int, pauseSecond: Float) {
        (fragment.adapter.currentList.getOrNull(index) as? ExploreHotActListItem)
            ?.module?.apply {
                videoStatus = status
                this.pauseSecond = pauseSecond
            }
    }
}
