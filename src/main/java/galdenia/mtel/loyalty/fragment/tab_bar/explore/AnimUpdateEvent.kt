package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.animation.ValueAnimator
import android.view.View

/**
 * Moves the view vertically to each value of a float animator, e.g. the feed icon's float.
 */
class AnimUpdateEvent(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.translationY = animation.animatedValue as Float
    }
}
