/*
 * Runs a deferred view action chosen by kind. It casts target to a RecyclerView with a
 * LinearLayoutManager for kind 0, or to a BroadcastView otherwise. A wrong type throws.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.widgets.BroadcastView

/**
 * Kind 0 centers the second item of a RecyclerView, any other kind starts a BroadcastView animation.
 */
class NiqViewDeferredRunnable(
    val target: ViewGroup,
    val kind: Int
) : Runnable {
    override fun run() {
        when(this.kind) {
            0 -> {
                val p = target as RecyclerView
                (p.layoutManager as LinearLayoutManager).run {
                    // Null when position 1 has no bound view holder, such as before layout or when
                    // it is off screen.
                    val firstCard = p.findViewHolderForAdapterPosition(1)?.itemView
                    firstCard?.let {
                        // This centres item 1. For example, a 1080 wide list and a 600 wide card
                        // give an offset of 540 - 300 = 240. Without a view holder, the offset is
                        // half the list width, so the item starts at the middle.
                        scrollToPositionWithOffset(1, (p.width / 2) - (it.width / 2))
                    } ?: scrollToPositionWithOffset(1, p.width / 2)
                }
            }
            else -> {
                val broadcastView = target as BroadcastView
                // Uses the view's own slideOutAnimation.
                broadcastView.startAnimation(broadcastView.slideOutAnimation)
            }
        }
    }
}
