package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.databinding.InvWinningReportLotteryBinding
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView

/**
 * Listens on the lottery page's win animation. When it ends, the pending dismiss is replaced by
 * one that runs on the next handler loop (as [LottieErrorListener] does on a failure).
 */
class LotteryAnimationEndListener(val fragment: InvWinningReportLotteryFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.handler.removeCallbacks(fragment.dismissRunnable)
        fragment.handler.post(fragment.dismissRunnable)
    }
}

/**
 * Listens on the looping spin animation. Once the win animation has loaded (isSpinning, set by
 * [LottieLoadedListener]), the loop is stopped at its next repeat and the win animation plays.
 */
class LotteryAnimationRepeatListener(
    val fragment: InvWinningReportLotteryFragment,
    val view: CustomLottieAnimationView
) : AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator) {
        if (!fragment.isSpinning) return
        view.removeAnimatorListener(this)
        view.cancelAnimation()
        view.visibility = View.GONE
        fragment.binding?.lottieWheel?.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }
}

/** The stop button asks for the spin result once; the button stays disabled afterwards. */
class LotteryStopClickHandler(
    val fragment: InvWinningReportLotteryFragment,
    val binding: InvWinningReportLotteryBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.btnStopLottery.isEnabled = false
        fragment.viewModel.fetchSpinWheelResult()
    }
}

/** The close text leaves the report. */
class LotteryCloseClickHandler(val fragment: InvWinningReportLotteryFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.finishHostActivity()
    }
}
