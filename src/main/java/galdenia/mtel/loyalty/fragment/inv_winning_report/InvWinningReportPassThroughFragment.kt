package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentInvWinningReportPassThroughBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigateIfCurrent
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setLottieUrl

/**
 * The transition to the wheel: the spinning wheel fades in, then slides up to the line marker,
 * where the lottery page shows its wheel, and the lottery page takes over.
 */
class InvWinningReportPassThroughFragment : BaseInvWinningReportFragment() {

    var binding: FragmentInvWinningReportPassThroughBinding? = null

    /** How far the wheel's centre lies below the line marker, measured on the first layout. */
    var markerOffset: Int = 0

    val contentView: View?
        get() = view

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentInvWinningReportPassThroughBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        view.viewTreeObserver.addOnGlobalLayoutListener(InvWinningLayoutListener(this))

        viewModel.playableWheelState.value?.let { wheel ->
            if (wheel.wheelName.isNotEmpty()) b.tvPassThroughTitle.text = wheel.wheelName
        }
        b.lottieRotary.apply {
            setFailureListener(ResetAnimationListener(this@InvWinningReportPassThroughFragment, this))
            addLottieOnCompositionLoadedListener { viewModel.isSpinning.set(true) }
            val composition = viewModel.lottieComposition
            if (composition != null) {
                setComposition(composition)
            } else if (setLottieUrl(viewModel.playableWheelState.value?.spinLottieUrl) == null) {
                setImageResource(R.drawable.pic_winning_rotary_default)
            }
            repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
            playAnimation()
        }
        b.clPassThrough.post(InvWinningAnimRunnable(b.clPassThrough, 0, this))
    }

    /** Slides the faded-in layout up to the marker, then opens the lottery page. */
    fun ConstraintLayout.runPassThroughAnimationEnd() {
        // Without a turning wheel there is nothing to line up, so the lottery page opens at once.
        if (!viewModel.isSpinning.get()) {
            navigateToLottery()
            return
        }
        animate()
            .translationY(-markerOffset.toFloat())
            .setDuration(800)
            // The fade-in's listener would otherwise hear this end too and start all over again.
            .setListener(null)
            .withEndAction { navigateToLottery() }
            .start()
    }

    private fun navigateToLottery() {
        if (!isAdded || binding == null) return
        findNavController().navigateIfCurrent(
            R.id.navigation_inv_winning_report_pass_through_fragment,
            R.id.action_passThroughToLottery
        )
    }

    override fun onDestroyView() {
        binding?.clPassThrough?.animate()?.cancel()
        super.onDestroyView()
        binding = null
    }
}
