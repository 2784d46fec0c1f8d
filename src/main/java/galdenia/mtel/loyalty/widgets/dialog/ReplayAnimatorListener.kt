/*
 * Shows the replay control whenever the animation ends or is cancelled, and hides it while the
 * animation runs.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.animation.Animator
import android.view.View
import app.databinding.LottieBinding
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener

class ReplayAnimatorListener(val binding: LottieBinding) : BaseAnimatorListener() {

    override fun onAnimationStart(animation: Animator) {
        binding.replay.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        binding.replay.visibility = View.VISIBLE
    }

    /**
     * End and cancel both restore the replay control, so it comes back however playback stops.
     */
    override fun onAnimationEnd(animation: Animator) {
        binding.replay.visibility = View.VISIBLE
    }

}
