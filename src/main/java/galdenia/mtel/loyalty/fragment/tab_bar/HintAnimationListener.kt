/*
 * When the badge's first animation ends, swaps the badge background for a TransitionDrawable that
 * goes from the current background to a RoundedBorderDrawable, then starts the fragment's text
 * hint animation in a coroutine. Only onAnimationEnd does any work; the other callbacks are empty.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.animation.Animator
import android.graphics.drawable.TransitionDrawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.MessageBadgeBinding
import app.popup.RoundedBorderDrawable
import kotlinx.coroutines.launch

class HintAnimationListener(
    val holder: MessageBadgeBinding,
    val fragment: NewHomeFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        val view = holder.badgeView

        // 切換背景
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val originalBg = view.background
        val targetDrawable = RoundedBorderDrawable(
            fragment.resources.displayMetrics.density
        )
        val transition = TransitionDrawable(
            arrayOf(originalBg, targetDrawable)
        )
        // With cross-fade on, the original background fades out as the border fades in, instead of
        // the border being drawn over it.
        transition.isCrossFadeEnabled = true
        view.background = transition
        // The current text color is captured before the text animation starts and passed in as its
        // target color.
        val targetTextColor: Int = holder.badgeText.currentTextColor

        // 啟動後續文字動畫
        fragment.messageHintJob?.cancel()
        // The previous job is cancelled first so one hint coroutine runs at a time, and launching
        // in viewLifecycleOwner's scope cancels it when the view is destroyed.
        fragment.messageHintJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.runMessageHintAnimation(transition, holder, targetTextColor, -1)
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
