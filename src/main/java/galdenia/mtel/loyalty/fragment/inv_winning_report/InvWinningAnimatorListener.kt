/*
 * Ties the entry fragment's transition animation to its handler and its delayedAnimationTask.
 * Start records the start time and posts the task for 2000 ms. End hides the layout, logs a
 * full-view event, removes the task and moves the fragment on. Cancel only removes the pending
 * task.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener

class InvWinningAnimatorListener(
    val fragment: InvWinningReportEntryFragment,
    val layout: FrameLayout
) : BaseAnimatorListener() {
    override fun onAnimationCancel(animator: Animator) {
        // Removing the task on cancel and on end keeps it from firing 2000 ms after start once the
        // animation is already over.
        fragment.handler.removeCallbacks(fragment.delayedAnimationTask)
    }

    override fun onAnimationEnd(animator: Animator) {
        layout.visibility = View.GONE
        BaseInvWinningReportFragment.showWinningReportDetail("過場動畫-完整看完")
        fragment.handler.removeCallbacks(fragment.delayedAnimationTask)
        fragment.navigateNext()
    }

    override fun onAnimationStart(animator: Animator) {
        // startTime is what InvWinningClickHandler uses to report how many seconds passed before a
        // skip.
        fragment.startTime = System.currentTimeMillis()
        fragment.handler.postDelayed(fragment.delayedAnimationTask,2000L)
    }
}
