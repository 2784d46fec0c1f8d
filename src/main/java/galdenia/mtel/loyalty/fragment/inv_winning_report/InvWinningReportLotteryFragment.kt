/*
 * Runs a lottery-wheel screen inside the winning report. It binds its layout by hand, lists the
 * prizes and, when restored, the awards already won. It loops a spin animation and reacts to spin
 * results from the shared view model. A result either loads a win animation onto the wheel, after
 * which the listeners lead through refreshLottery to navigateBack, or leaves the screen at once.
 * The view model's fetchGuard flag links the spin setup to the result collector, and onDestroyView
 * releases what onViewCreated attached before it clears binding.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.AwardDetailAdapter
import adapters.AwardDiffCallback
import adapters.AwardListAdapter
import app.databinding.InvWinningReportLotteryBinding
import androidx.viewbinding.ViewBindings
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.bindLoading
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigateIfCurrent
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setLottieUrl
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class InvWinningReportLotteryFragment : BaseInvWinningReportFragment() {

    /**
     * Set only when onCreateView finds every required child, and set back to null at the end of
     * onDestroyView, so code that runs after the view is gone must check it, as navigateBack does.
     */
    var binding: InvWinningReportLotteryBinding? = null
    var recordAdapter: AwardDetailAdapter? = null
    var awardAdapter: AwardListAdapter? = null
    /**
     * Kept so the end listener on lottieWheel can be removed before a replacement is added and
     * when the view is destroyed.
     */
    var animationListener: LotteryAnimationEndListener? = null
    @JvmField
    var isSpinning: Boolean = false
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val dismissRunnable = RefreshLotteryRunnable(this)

    fun navigateBack() {
        // Returns without navigating if the fragment is detached or its view is gone, which can
        // happen when a delayed runnable or listener calls in late.
        if (!isAdded || binding == null) return
        // The wheel just played is reset before leaving; the result page still reads the spin result.
        viewModel.playableWheelFlow.value = null
        findNavController().navigateIfCurrent(R.id.invWinningReportFragment, R.id.action_lotteryToTabBarFragment)
    }

    /** Run by [dismissRunnable] once the win animation ends or fails: moves on to the result. */
    fun refreshLottery() {
        navigateBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_inv_winning_report_lottery, null, false)
        // Holds the ID being looked up at each step, so when a lookup fails the exception below
        // names exactly that view.
        var missingId = R.id.btnStopLottery
        // Bind every required child view; stop at the first one that is missing
        run bind@{
            val btnStopLottery = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.llRotaryWinningRecord
            val llRotaryWinningRecord = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llPrimary
            val llPrimary = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llSecondary
            val llSecondary = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.spinImage
            val spinImage = ViewBindings.findChildViewById<CustomLottieAnimationView>(view, missingId) ?: return@bind
            missingId = R.id.lottieWheel
            val lottieWheel = ViewBindings.findChildViewById<CustomLottieAnimationView>(view, missingId) ?: return@bind
            missingId = R.id.rvAwards
            val rvAwards = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.rvWinningRecord
            val rvWinningRecord = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.nsvContent
            // This view and the two title views below are only checked for presence; none of them
            // is passed to the binding.
            ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@bind
            missingId = R.id.tvClose
            val tvClose = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvRecordTitle
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.ivHeader
            val ivHeader = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = R.id.tvRules
            val tvRules = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvRulesTitle
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind

            val root = view as ConstraintLayout
            binding = InvWinningReportLotteryBinding(
                root,
                btnStopLottery,
                llRotaryWinningRecord,
                llPrimary,
                llSecondary,
                spinImage,
                lottieWheel,
                rvAwards,
                rvWinningRecord,
                tvClose,
                ivHeader,
                tvRules,
                tvTitle
            )
            // run is inline, so this return leaves onCreateView itself; reaching the throw below
            // means one lookup returned null.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Drops any pending dismissRunnable first, so refreshLottery can't run after the view is
        // torn down.
        handler.removeCallbacks(dismissRunnable)
        animationListener?.let {
            binding!!.lottieWheel.removeAnimatorListener(it)
        }
        animationListener = null

        // Release the awards list adapter
        binding!!.rvAwards.adapter = null
        awardAdapter = null

        // Release the winning records adapter
        binding!!.rvWinningRecord.adapter = null
        recordAdapter = null

        // binding stays set through super.onDestroyView and is cleared last; the cleanup above
        // dereferences it and would fail if it were already null.
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Non-null here because onCreateView either set binding or threw.
        val b = binding!!

        // Push the header below the status bar
        b.ivHeader.let {
            val statusBarHeight = CommonUtils.getStatusBarHeight(it.context)
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            // Adds to the margin from the layout, so 16 px from XML and a 24 px status bar give 40
            // px.
            params.topMargin += statusBarHeight
            it.layoutParams = params
        }

        // When isLoadingWheel is true, the panels jump straight to their final look and the past
        // awards are rebuilt from resultState.
        val isRestored = viewModel.isLoadingWheel

        // Fade the panels in unless the state is being restored
        if (!isRestored) {
            // Both panels end fully visible and in place, starting from whatever alpha and offset
            // the layout gives them, over one second.
            b.llSecondary.animate().alpha(1f).setDuration(1000).start()
            b.llPrimary.animate().translationY(0f).alpha(1f).setDuration(1000).start()
        } else {
            b.llPrimary.translationY = 0f
            b.llPrimary.alpha = 1f
            b.llSecondary.alpha = 1f
        }

        // Initialize UI with state data if restored
        if (isRestored) {
            // A null result state or an empty award list leaves the record panel at its layout
            // visibility and rvWinningRecord without an adapter.
            val records = viewModel.resultState.value?.transform { it.awardsInfo.awardList }
            if (!records.isNullOrEmpty()) {
                b.llRotaryWinningRecord.visibility = View.VISIBLE
                b.rvWinningRecord.apply {
                    layoutManager = LinearLayoutManager(context)
                    recordAdapter = AwardDetailAdapter(this@InvWinningReportLotteryFragment).also { adapter ->
                        adapter.submitList(records)
                        this.adapter = adapter
                    }
                }
            }
        }

        // The prize list is filled only when the playable wheel state carries an award list;
        // otherwise rvAwards gets no adapter.
        viewModel.playableWheelState.value?.awardList?.let { response ->
            b.rvAwards.apply {
                layoutManager = LinearLayoutManager(context)

                awardAdapter = AwardListAdapter(
                    diffCallback = AwardDiffCallback()
                ).also { adapter ->
                    adapter.submitList(response)
                    this.adapter = adapter
                }
            }
        }

        // Setup lottie wheel listener
        animationListener?.let {
            // Removes any listener left from an earlier view so the end callback is not registered
            // twice.
            b.lottieWheel.removeAnimatorListener(it)
        }
        LotteryAnimationEndListener(this).also {
            animationListener = it
            b.lottieWheel.addAnimatorListener(it)
        }
        b.lottieWheel.setFailureListener(LottieErrorListener(this))

        bindLoading(viewModel.hasWheelState, null)

        // Use lifecycleScope.launch with repeatOnLifecycle
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED and restart on each
            // return to STARTED. They therefore begin after onViewCreated returns and see the
            // fetchGuard value set by the spin setup below.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Observe the spin result
                launch {
                    viewModel.spinResultState
                        .filterNotNull()
                        .collect { result ->
                            // Without a win animation to play, leave the report right away
                            if (viewModel.fetchGuard.get() && result.winLottieUrl.isNotBlank()) {
                                binding!!.lottieWheel.apply {
                                    // Skipped when the wheel already holds a composition, so a
                                    // repeated emission after a restart does not load the win
                                    // animation again.
                                    if (composition == null) {
                                        setLottieUrl(result.winLottieUrl)
                                        addLottieOnCompositionLoadedListener(LottieLoadedListener(this@InvWinningReportLotteryFragment))
                                    }
                                }
                            } else {
                                navigateBack()
                            }
                            // Set after every result, even one that navigated back, so a later
                            // result with a win URL takes the animation branch.
                            viewModel.fetchGuard.set(true)
                        }
                }

                launch {
                    // Every error emitted while the view is started is shown through the shared
                    // error dialog helper.
                    viewModel.errorEvents.collect { exception ->
                        exception.handleErrorDialog(context, WinningReportActionHandler(this@InvWinningReportLotteryFragment, 0))
                    }
                }
            }
        }

        // Fills the rules text from the view model, built with this fragment's context.
        b.tvRules.text = viewModel.buildNumberedListText(context)

        // Spin animation: placeholder unless a spin Lottie is available
        val spinUrl = viewModel.playableWheelState.value?.spinLottieUrl
        b.spinImage.apply {
            // A false fetchGuard shows the static placeholder, and a spin result then leaves
            // straight away through navigateBack.
            if (!viewModel.fetchGuard.get()) {
                setImageResource(R.drawable.spin_image_placeholder)
                return@apply
            }

            // With no spin animation to play, this shows the placeholder and clears fetchGuard, so
            // the first spin result navigates back instead of loading a win animation.
            if (spinUrl.isNullOrEmpty()) {
                setImageResource(R.drawable.spin_image_placeholder)
                viewModel.fetchGuard.set(false)
                return@apply
            }

            // Reuses a composition held on the view model when there is one; otherwise the
            // animation is loaded from spinUrl.
            if (viewModel.lottieComposition != null) {
                setComposition(viewModel.lottieComposition!!)
            } else {
                setLottieUrl(spinUrl)
            }
            // The spin loops until something stops it; the repeat listener built next is attached
            // to this same view.
            repeatCount = ValueAnimator.INFINITE

            val spinRepeatListener =
                LotteryAnimationRepeatListener(
                    this@InvWinningReportLotteryFragment,
                    this
                )

            playAnimation()
            addAnimatorListener(spinRepeatListener)
            // The failure listener gets both the spin view and its repeat listener, so a load
            // failure can act on the looping spin.
            setFailureListener(
                LottieFailureListener(
                    this,
                    spinRepeatListener,
                    this@InvWinningReportLotteryFragment
                )
            )
        }

        // The stop handler gets the whole binding, not just the button, so it can reach the other
        // views on this screen.
        b.btnStopLottery.setOnSafeClick(LotteryStopClickHandler(this, b))

        // Both buttons use setOnSafeClick from the explore helpers rather than a plain click
        // listener.
        b.tvClose.setOnSafeClick(LotteryCloseClickHandler(this))
    }
}
