/*
 * Handles scroll callbacks for the campaign zone list by recentring the highlighted item when
 * scrolling stops and requesting further data when more is needed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.explore.ui.EndlessScrollListener
import app.explore.ui.updateCenteredItem

class ExploreCampaignScrollListener(
    layoutManager: LinearLayoutManager,
    private val zoneFragment: ExploreCampaignZoneFragment
) : EndlessScrollListener(layoutManager) {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Runs only once the list settles, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.updateCenteredItem(zoneFragment.exploreAdapter)
        }
    }

    override fun onLoadMore() {
        // shouldRefresh = false asks for the next batch rather than reloading from the start.
        zoneFragment.viewModel.fetch(shouldRefresh = false)
    }
}
