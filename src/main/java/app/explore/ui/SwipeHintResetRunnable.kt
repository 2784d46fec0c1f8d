/*
 * Hides the swipe hint and restores full opacity, so the hint shows unfaded the next time it
 * appears.
 */
package app.explore.ui

import android.view.View

/**
 * Runnable for resetting swipe hint state
 */
class SwipeHintResetRunnable(
    val viewHolder: SwipeHintViewHolder,
) : Runnable {
    override fun run() {
        viewHolder.binding.llSwipeLeft.visibility = View.GONE
        viewHolder.binding.llSwipeLeft.alpha = 1.0f
    }
}
