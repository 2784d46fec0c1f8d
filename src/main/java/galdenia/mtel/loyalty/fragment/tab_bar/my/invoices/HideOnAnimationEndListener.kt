package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Hides the associated [ConstraintLayout] once the animation finishes.
 *
 * @param layout The constraint-layout to hide after animation
 */
class HideOnAnimationEndListener(
    private val layout: ConstraintLayout
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        // No-op
    }

    /**
     * GONE rather than INVISIBLE, so the layout's space is released once the animation has played.
     */
    override fun onAnimationEnd(animation: Animation?) {
        layout.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // No-op
    }
}
