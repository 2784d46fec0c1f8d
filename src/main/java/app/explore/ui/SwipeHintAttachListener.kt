/*
 * Starts the swipe hint animation when the holder's view attaches, but only if the hint is
 * visible. Stops it when the view detaches.
 */
package app.explore.ui

import android.view.View

/**
 * Attach listener for swipe hint view holder
 */
class SwipeHintAttachListener(
    val viewHolder: SwipeHintViewHolder,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (viewHolder.binding.llSwipeLeft.visibility == View.VISIBLE) {
            viewHolder.startSwipeHint()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        viewHolder.stopSwipeHint()
    }
}
