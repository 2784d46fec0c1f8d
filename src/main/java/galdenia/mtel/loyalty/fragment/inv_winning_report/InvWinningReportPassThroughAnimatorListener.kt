/*
 * Only onAnimationEnd is overridden here, so of the pass-through fade-in's events only its end has
 * an effect.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener

/** The end of the pass-through fade-in hands over to [InvWinningLaunchRunnable]. */
class InvWinningReportPassThroughAnimatorListener(
    val layout: ConstraintLayout,
    val fragment: InvWinningReportPassThroughFragment
) : BaseAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        // Posted to the layout's queue, so the launch step runs after the animator has finished
        // its end callbacks rather than inside them.
        layout.post(InvWinningLaunchRunnable(layout, fragment))
    }
}
