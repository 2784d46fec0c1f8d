package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.animation.ValueAnimator
import galdenia.mtel.loyalty.R

/**
 * Expects an Int-valued animator, since animatedValue is cast to Int.
 */
class ProgressAnimatorListener(
        private val maxValue: Int,
        private val fragment: MoreV2Fragment
) : ValueAnimator.AnimatorUpdateListener {

    /** This method will update the progress of the horizontal progressbar. */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Throws if the fragment's binding is gone while the animator is still running. Example:
        // animatedValue 40 with maxValue 100 sets progress to 40 and formats the label with 40 and
        // 100.
        fragment.binding!!.apply {
            /** Animate the progressbar. */
            expProgress.progress = valueAnimator.animatedValue as Int

            /** Update the progress value. */
            expText.text =
                    fragment.getString(
                            R.string.on_going_level,
                            valueAnimator.animatedValue as Int,
                            maxValue
                    )
        }
    }
}
