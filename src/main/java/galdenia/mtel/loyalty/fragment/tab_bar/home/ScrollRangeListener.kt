/*
 * Watches layout passes of a message list and scrolls it to the last item when its content height
 * changes. It shares lastScrollRange and the fragment's pendingScrollUpdate and wasLoading flags
 * with the fragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ScrollRangeListener(
    private val recyclerView: RecyclerView,
    private val lastScrollRange: Ref.IntRef,
    private val fragment: MessageChannelDetailFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Changes during a scroll are not recorded, so a later idle pass compares with the older
        // range.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val newScrollRange = recyclerView.computeVerticalScrollRange()
            if (newScrollRange != lastScrollRange.element) {
                // The new range is stored before the pending flag is checked, so a skipped change
                // is not acted on at the next layout.
                lastScrollRange.element = newScrollRange
                // A pending update uses up exactly one range change without scrolling.
                if (fragment.pendingScrollUpdate) {
                    fragment.pendingScrollUpdate = false
                    return
                }
                if (!fragment.wasLoading) {
                    fragment.scrollToLastItem()
                }
            }
        }
    }
}
