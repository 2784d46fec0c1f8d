/*
 * Gives each Animator.AnimatorListener callback an empty body, so subclasses override only the
 * animation events they react to.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.animation.Animator

abstract class BaseAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
