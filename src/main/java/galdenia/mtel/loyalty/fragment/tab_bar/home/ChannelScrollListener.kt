package galdenia.mtel.loyalty.fragment.tab_bar.home

import androidx.paging.s_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChannelScrollListener (val fragment: MessageChannelDetailFragment) : RecyclerView.q_2() {
    /**
     * isScrolling is set once a drag starts. It is never reset here.
     */
    override fun a(newState: Int, recyclerView: RecyclerView) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.isScrolling = true
        }
    }

    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Zero vertical movement neither removes media nor loads more.
        if (dy == 0) return

        // Every vertical scroll removes the media player before the paging check runs.
        fragment.removeMediaPlayer()

        val loadState = fragment.loadState
        if (loadState is s_2.a_2) {
            // More is loaded only when the state is s_2.a_2, nothing is pending, lastLoadState.d
            // is false, and Q0() returns 0.
            if (!fragment.gotPendingList && !fragment.lastLoadState.d) {
                (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    if (it.findFirstVisibleItemPosition() == 0) {
                        fragment.viewModel.loadMore()
                    }
                }
            }
        }
    }
}
