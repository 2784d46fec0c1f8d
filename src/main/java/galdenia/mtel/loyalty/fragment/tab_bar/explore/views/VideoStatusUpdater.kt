/*
 * Sets only the video status on the module at an adapter position and leaves the pause time as it
 * was. Invalid positions, other row types and null modules are ignored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import app.explore.ui.ExploreHotActListItem
import kotlin.collections.getOrNull

class VideoStatusUpdater(
    private val fragment: ExploreCampaignZoneFragment
) : (Int, Int) -> Unit {
    override fun invoke(position: Int, status: Int) {
        val item = fragment.exploreAdapter.currentList
            .getOrNull(position) as? ExploreHotActListItem
        item?.module?.videoStatus = status
    }
}
