/*
 * Records a video's status and pause time on the module at an adapter position. An out-of-range
 * position, a row of another type or a null module leaves everything unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import app.explore.ui.ExploreHotActListItem
import kotlin.collections.getOrNull

class PauseSecondUpdater(
    private val fragment: ExploreCampaignZoneFragment
) : (Int, Int, Float) -> Unit {
    override fun invoke(position: Int, status: Int, pauseSecond: Float) {
        val item = fragment.exploreAdapter.currentList.getOrNull(position) as? ExploreHotActListItem
        item?.module?.apply {
            videoStatus = status
            // The this qualifier is needed because the parameter shadows the module's property of
            // the same name.
            this.pauseSecond = pauseSecond
        }
    }
}
