/*
 * Brings the home fragment back to its idle state when an animation ends or is cancelled: the
 * animating flag is cleared, animations are stopped, the home is refreshed and the standby
 * animation starts again, in that order.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.animation.Animator
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener

class HomeAnimationEndListener(private val fragment: NewHomeFragment) : BaseAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.isAnimating = false
        fragment.stopAnimations()
        fragment.refreshHome()
        fragment.startStandbyAnimation()
    }
    /**
     * A cancel runs the same steps as an end, so an interrupted animation still leaves the
     * fragment out of the animating state.
     */
    override fun onAnimationCancel(animation: Animator) {
        fragment.isAnimating = false
        fragment.stopAnimations()
        fragment.refreshHome()
        fragment.startStandbyAnimation()
    }
}
