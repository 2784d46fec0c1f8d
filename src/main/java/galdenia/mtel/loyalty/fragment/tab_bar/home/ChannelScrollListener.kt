package galdenia.mtel.loyalty.fragment.tab_bar.home

import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChannelScrollListener (val fragment: MessageChannelDetailFragment) : RecyclerView.OnScrollListener() {
    /**
     * isScrolling is set once a drag starts. It is never reset here.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.scrollLocked = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Zero vertical movement neither removes media nor loads more.
        if (dy == 0) return

        // Every vertical scroll removes the media player before the paging check runs.
        fragment.revealRetryIfTop()

        val loadState = fragment.prependState
        if (loadState is LoadState.NotLoading) {
            // More is loaded only when the state is NotLoading, nothing is pending, the end is not
            // reached, and the first visible item is at the top.
            if (!fragment.retryPending && !loadState.endOfPaginationReached) {
                (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    if (it.findFirstVisibleItemPosition() == 0) {
                        fragment.messageAdapter.retry()
                    }
                }
            }
        }
    }
}
