/*
 * Hides the given ConstraintLayout when the attached view animation ends. Start and repeat events
 * are ignored, so visibility stays unchanged while the animation runs.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

class HideViewAnimationListener(
    private val view: ConstraintLayout
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        view.isVisible = false
    }

}
