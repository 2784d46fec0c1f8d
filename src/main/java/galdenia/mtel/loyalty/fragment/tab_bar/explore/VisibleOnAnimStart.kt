/*
 * Animator listener that runs the adapter's default start handling, then makes the view VISIBLE
 * when the animation starts.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibleOnAnimStart(private val view: View) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) =
        super.onAnimationStart(animation).also { view.visibility = View.VISIBLE }
}
