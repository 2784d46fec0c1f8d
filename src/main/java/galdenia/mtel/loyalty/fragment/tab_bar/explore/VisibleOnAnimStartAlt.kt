/*
 * Animator listener that sets the view VISIBLE when the animation starts, so a hidden view appears
 * as soon as the animation runs.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibleOnAnimStartAlt(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.visibility = View.VISIBLE
    }
}
