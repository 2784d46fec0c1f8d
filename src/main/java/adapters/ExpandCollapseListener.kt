/*
 * When the animation ends, it shows startView, hides endView and sets endView's layout height to
 * targetHeight. Cancel, repeat and start do nothing.
 */
package adapters

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

class ExpandCollapseListener(
    private val startView: View,
    private val endView: View,
    private val targetHeight: Int
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        startView.visibility = View.VISIBLE
        endView.visibility = View.GONE
        val params = endView.layoutParams as ViewGroup.LayoutParams
        params.height = targetHeight
        endView.layoutParams = params
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
