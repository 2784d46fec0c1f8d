/*
 * Animates a quiz choice's share bar and percentage label from a ValueAnimator.
 */
package app.explore.ui

import android.animation.ValueAnimator
import app.databinding.QuizChoiceBinding
import galdenia.mtel.loyalty.R

class ProgressAnimationListener(
    val binding: QuizChoiceBinding,
    val holder: NewsQuizHost
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Each frame copies the animator's value into both the bar and the formatted label, so the
        // animator must produce Int values or this cast throws.
        binding.pbSelectPercentage.progress = animation.animatedValue as Int
        binding.tvSelectPercentage.text = String.format(
            holder.itemView.context.resources.getString(R.string.quiz_poll_percent),
            animation.animatedValue
        )
    }
}
