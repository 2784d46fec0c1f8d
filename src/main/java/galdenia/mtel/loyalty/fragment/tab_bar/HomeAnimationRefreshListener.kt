/*
 * Sends both the end and the cancel of an animation to the fragment's onAnimationFinished, so an
 * interrupted animation is handled like a finished one.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.animation.Animator
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener

class HomeAnimationRefreshListener(private val fragment: NewHomeFragment) : BaseAnimatorListener() {
    override fun onAnimationEnd(animator: Animator) {
        fragment.onAnimationFinished()
    }

    override fun onAnimationCancel(animator: Animator) {
        fragment.onAnimationFinished()
    }
}
