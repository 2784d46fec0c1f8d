/*
 * Function whose behaviour depends on kind, and every call returns Unit. Kind 0 dismisses the
 * AlertDialog argument, then calls exitApp if the application is an InvoiceMonsterApplication. Any
 * other kind treats the argument as a horizontal offset for a SwipeHintViewHolder. It sizes the
 * reveal button to match how far the content overlaps it. When the offset is positive and the hint
 * is not yet marked visible, it also fades out the soft hint and selects the holder's position in
 * the tracker.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.app.AlertDialog
import android.content.Context
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import app.explore.ui.SwipeHintResetRunnable
import app.explore.ui.SwipeHintViewHolder

class ErrorDialogAction(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val context = target as Context
                (p1 as AlertDialog).dismiss()
                (context.applicationContext as? InvoiceMonsterApplication)?.exitApp()
            }
            else -> {
                val holder = target as SwipeHintViewHolder
                val dx = p1 as Int
                val binding = holder.binding
                val contentView = binding.swipeContent
                val revealButton = binding.swipeHintButton
                val contentWidth = contentView.width
                // When the content width is 0, the reveal width keeps its current value.
                if (contentWidth > 0) {
                    // Example: width 300, dx 20 and button left 280 give an overlap of 40. A
                    // negative result is raised to 0.
                    val overlap = contentWidth + dx - revealButton.getLeft()
                    revealButton.currentRevealWidth = overlap.coerceAtLeast(0)
                }
                if (dx > 0 && !holder.hintVisible) {
                    // The flag is set before the fade starts, so later positive offsets do not
                    // start the fade again while it stays true.
                    holder.hintVisible = true
                    holder.stopSwipeHint()
                    binding.swipeHintSoftHint.animate().alpha(0f).setDuration(250L)
                        .withEndAction(SwipeHintResetRunnable(holder)).start()
                    holder.swipeHintTracker.setSelectedIndex(holder.boundPosition)
                }
            }
        }
        return Unit
    }
}
