/*
 * Ties a MediaDialog animation to its image view: the image shows when the animation starts and is
 * hidden on cancel. At the end, the owner's media callback, if set, is invoked with the owner.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.animation.Animator
import android.view.View

class VisibilityAnimatorListener(val owner: MediaDialog) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        owner.imageView?.setVisibility(View.VISIBLE)
    }

    override fun onAnimationEnd(animation: Animator) {
        owner.media?.invoke(owner)
    }

    override fun onAnimationCancel(animation: Animator) {
        owner.imageView?.setVisibility(View.GONE)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
