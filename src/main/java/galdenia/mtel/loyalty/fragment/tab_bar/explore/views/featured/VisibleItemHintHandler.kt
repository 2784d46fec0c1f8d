/*
 * Pauses the holder at the adapter's pendingScrollPosition whenever the reported visible count is
 * anything but 1, null included; if no holder is found there, nothing happens.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured

import app.explore.ui.findHolderAt

internal class VisibleItemHintHandler(
    private val fragment: ExploreFeaturedFragment
) : (Int?) -> Unit {
    override fun invoke(visibleCount: Int?) {
        if (visibleCount != 1) {
            val position = fragment.adapter.pendingScrollPosition
            fragment.binding.recyclerView.findHolderAt(fragment.adapter, position)
                ?.setPlaying(play = false)
        }
    }
}
