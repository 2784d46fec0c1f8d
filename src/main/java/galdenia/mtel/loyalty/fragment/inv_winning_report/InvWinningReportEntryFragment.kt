package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentInvWinningReportBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel.InvWinningReportViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigateIfCurrent
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigationBarHeight
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import kotlinx.coroutines.launch

/**
 * The first page of the winning report: it loads the report and, once loaded, either moves on at
 * once (open_report_directly) or waits for a tap on the pre-draw gift and plays the transition
 * animation, which the button under it can skip.
 */
class InvWinningReportEntryFragment : BaseInvWinningReportFragment() {

    @JvmField
    var binding: FragmentInvWinningReportBinding? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** The view that slides in once the transition has run for a while (the skip button). */
    @JvmField
    var animatedView: View? = null

    /** When the transition started; the skip log reports the seconds since then. */
    var startTime: Long = 0L

    val openReportDirectly = lazy(ArgumentFlagProvider(this, 0))

    /** The pre-draw gift image shown on the entry page. */
    val lottieCacheName = lazy(PreDrawImageUrlProvider(this))

    /** Leaves the entry page for the report. */
    @JvmField
    val delayedFinishTask = Runnable { if (canUpdateUi()) navigateNext() }

    @JvmField
    val delayedAnimationTask: Runnable = ShowViewRunnable(this)

    /** Set by a tap on the gift (or by open_report_directly) before or after the report loads. */
    var isOpenRequested = false

    /** The load failure whose dialog has already been shown. */
    private var handledFailure: InvWinningReportViewModel.WinningState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentInvWinningReportBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        isOpenRequested = openReportDirectly.value as Boolean
        viewModel.getWinningReportAndAwardRecords()

        b.ivEntryGift.post(InvWinningImageOrSurfaceRunnable(0, b.ivEntryGift, this))
        b.root.post(ShowEntryViewRunnable(this))
        b.tvNextTime.text = getString(R.string.inv_winning_next_time)
        b.tvNextTime.setOnSafeClick(InvWinningClickHandler(0, b.tvNextTime, this))
        b.clEntryLayout.setOnSafeClick {
            if (!isOpenRequested) {
                isOpenRequested = true
                // A tap before the report has loaded is kept and acted on when it arrives.
                if (viewModel.resultState.value is InvWinningReportViewModel.WinningState.Success) playTransition()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.closeEvents.collect {
                        if (openReportDirectly.value as Boolean) {
                            binding?.root?.post(ActionRunnable(this@InvWinningReportEntryFragment, 0))
                        } else if (isOpenRequested) {
                            playTransition()
                        }
                    }
                }
                launch {
                    viewModel.errorEvents.collect { error ->
                        handleErrorDialog(error, context, EntryDismissDialogAction(this@InvWinningReportEntryFragment))
                    }
                }
                launch {
                    // A report that failed to load ends as a Failure state rather than an error
                    // event, and no data-loaded event follows it.
                    viewModel.resultState.collect { state ->
                        if (state is InvWinningReportViewModel.WinningState.Failure && state !== handledFailure) {
                            handledFailure = state
                            handleErrorDialog(state.error, context, EntryDismissDialogAction(this@InvWinningReportEntryFragment))
                        }
                    }
                }
            }
        }
    }

    /** Plays the win or lose transition; its end (or a load failure) leads to the report. */
    fun playTransition() {
        val b = binding ?: return
        b.clEntryLayout.isClickable = false
        b.tvNextTime.text = getString(R.string.inv_winning_skip)
        b.tvNextTime.translationY = (100.dpToPx() + requireContext().navigationBarHeight()).toFloat()
        animatedView = b.tvNextTime
        viewLifecycleOwner.lifecycleScope.launch {
            val source = viewModel.resolveLottieSource()
            val lottie = binding?.lottieTransition ?: return@launch
            b.flTransition.visibility = View.VISIBLE
            lottie.addAnimatorListener(InvWinningAnimatorListener(this@InvWinningReportEntryFragment, b.flTransition))
            lottie.setFailureListener(ResultHandler(this@InvWinningReportEntryFragment, 0))
            when (source) {
                is InvWinningReportViewModel.LottieSource.Cache -> lottie.setAnimationFromJson(source.json, null)
                is InvWinningReportViewModel.LottieSource.Default -> lottie.setAnimation(source.path)
            }
            lottie.playAnimation()
        }
    }

    fun animateTranslateY(view: View) {
        view.animate().translationY(0f).setDuration(500).start()
    }

    fun canUpdateUi(): Boolean = isAdded && binding != null

    fun navigateNext() {
        handler.removeCallbacks(delayedAnimationTask)
        handler.removeCallbacks(delayedFinishTask)
        if (!canUpdateUi()) return
        findNavController().navigateIfCurrent(R.id.invWinningReportEntryFragment, R.id.action_entryToReport)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        binding?.lottieTransition?.removeAllAnimatorListeners()
        super.onDestroyView()
        animatedView = null
        binding = null
    }
}
