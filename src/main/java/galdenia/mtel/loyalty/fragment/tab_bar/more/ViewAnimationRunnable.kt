/*
 * Runs one of two view actions, chosen by viewType. Type 0 hides a constraint layout and clears
 * the fragment's inviteHintShown flag. Any other type animates the view's height, over 300 ms,
 * from its current value to the height the payload view needs at the same width.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import adapters.ExpandCollapseListener
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExpandHeightListener as ViewHeightUpdater

// Shared by several runnables; viewType selects which one runs
class ViewAnimationRunnable(
    private val view: View,
    private val viewType: Int,
    private val payload: Any,
) : Runnable {
    override fun run() {
        when (viewType) {
            0 -> {
                val view = view as ConstraintLayout
                val moreFragment = payload as MoreV2Fragment
                view.visibility = View.GONE
                moreFragment.inviteHintShown = false
            }

            else -> {
                val targetView = payload as View

                val initialHeight = view.height

                val collectedWidth = view.width
                val widthSpec = View.MeasureSpec.makeMeasureSpec(
                    collectedWidth,
                    View.MeasureSpec.EXACTLY
                )
                // Measuring at the view's exact width with an unspecified height gives the
                // payload's natural height for that width.
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                targetView.measure(widthSpec, heightSpec)

                // A zero or negative measured height becomes 1, so an empty payload animates to 1
                // px rather than to 0.
                val collectedHeight = targetView.measuredHeight.takeIf { it > 0 } ?: 1

                // When the heights already match there is nothing to animate, so the view is
                // hidden and the payload shown at once.
                if (initialHeight == collectedHeight) {
                    view.visibility = View.GONE
                    targetView.visibility = View.VISIBLE
                    return
                }

                // For example, a view that is 200 px tall and a payload that measures 500 px
                // animate from 200 to 500.
                val animator = ValueAnimator.ofInt(initialHeight, collectedHeight)
                animator.duration = 300
                animator.addUpdateListener(ViewHeightUpdater(view))
                animator.addListener(
                    ExpandCollapseListener(
                        targetView,
                        view,
                        initialHeight
                    )
                )
                animator.start()

            }
        }
    }


}
