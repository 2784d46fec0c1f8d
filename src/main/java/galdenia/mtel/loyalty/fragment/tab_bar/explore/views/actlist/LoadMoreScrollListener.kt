/*
 * Each time act list scrolling stops, checks whether the list rests at its end and then calls
 * setLoading(isLoading = false) on the owning fragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.actlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    private val fragment: ExploreActListFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE)
            return

        // A layout manager other than LinearLayoutManager ends the check here.
        val layoutMgr = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val lastCompletelyVisibleItemPosition = layoutMgr.findLastCompletelyVisibleItemPosition()
        val firstCompletelyVisibleItemPosition = layoutMgr.findFirstCompletelyVisibleItemPosition()
        val totalItemCount = layoutMgr.itemCount

        // A first fully visible position of 0 stops here, so a list that fits on screen never
        // triggers; with 10 items and positions 3 to 9 fully shown, the call goes ahead.
        if (firstCompletelyVisibleItemPosition == 0)
            return

        if (lastCompletelyVisibleItemPosition != totalItemCount - 1)
            return

        fragment.setLoading(isLoading = false)
    }
}
