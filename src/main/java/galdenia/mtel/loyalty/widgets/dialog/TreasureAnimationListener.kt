/*
 * Drives the treasure box dialog from its opening animation. The close button shows only while the
 * animation plays and is hidden when it ends or is cancelled. At the end, the dialog inflates its
 * award layout and shows the first award, and any exception is reported through ErrorReporter
 * using the animation view's context.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import galdenia.mtel.loyalty.method.common.ErrorReporter

class TreasureAnimationListener(
    val dialog: TreasureBoxDialog,
    val animationView: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        dialog.closeButton?.setVisibility(View.VISIBLE)
    }

    override fun onAnimationEnd(animation: Animator) {
        dialog.closeButton?.setVisibility(View.GONE)
        try {
            dialog.initViews()
            dialog.showNextAward()
        } catch (e: Exception) {
            e.toString()
            val context = animationView.context
            ErrorReporter.showError(context, e, true)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        dialog.closeButton?.setVisibility(View.GONE)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
