/*
 * Relays each of the four Animator callbacks to whatever listener the owning
 * FullScreenLottieFragment holds when the callback fires, so a listener assigned after the view is
 * built still receives events, and nothing happens while none is set.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.animation.Animator

internal class AnimatorListenerForwarder(private val ownerFragment: FullScreenLottieFragment) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        ownerFragment.animationListener?.onAnimationCancel(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        ownerFragment.animationListener?.onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        ownerFragment.animationListener?.onAnimationRepeat(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        ownerFragment.animationListener?.onAnimationStart(animation)
    }
}
