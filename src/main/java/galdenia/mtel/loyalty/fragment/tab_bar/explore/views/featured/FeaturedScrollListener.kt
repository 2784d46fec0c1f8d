/*
 * Extends EndlessScrollListener for the featured list: when scrolling stops it recenters the
 * current item against the fragment's adapter, and onLoadMore calls fetchHotList with
 * shouldRefresh set to false.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.explore.ui.EndlessScrollListener
import app.explore.ui.updateCenteredItem

internal class FeaturedScrollListener(
    layoutManager: LinearLayoutManager,
    private val fragment: ExploreFeaturedFragment
) : EndlessScrollListener(layoutManager) {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE)
            return

        recyclerView.updateCenteredItem(fragment.adapter)
    }

    override fun onLoadMore() {
        fragment.viewModel.fetchHotList(shouldRefresh = false)
    }
}
