/*
 * Shows the outcome of a wheel spin. It inflates and binds the result layout by hand. While the
 * view is started, it draws each non-null spin result from the shared view model into the award
 * title, the notice, the result image, and either a CTA list or a single use button.
 * Playable-wheel events either offer another spin or finish the host activity, and error events
 * show a dialog that also finishes it. The binding, adapter and queued image reveal live between
 * onCreateView and onDestroyView, so every binding!! access assumes the view still exists.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.animation.AnimatorSet
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import adapters.AwardCtaAdapter
import app.databinding.InvWinningReportRotaryResultBinding
import app.popup.OutlinedTextSpan

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.bindLoading
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.widgets.EffectTextView

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class InvWinningReportRotaryResultFragment : BaseInvWinningReportFragment() {

    /**
     * Set only when onCreateView finds all required views, and cleared as the last step of
     * onDestroyView.
     */
    var binding: InvWinningReportRotaryResultBinding? = null

    /**
     * Created for the first non-empty CTA list and reused for later results, which reach it
     * through submitList; the award id and title it was built with are not refreshed.
     */
    var adapter: AwardCtaAdapter? = null
    /**
     * Cancelled and cleared in onDestroyView.
     */
    var animatorSet: AnimatorSet? = null
    // Reveals the result image that was hidden at zero scale and alpha before the load.
    val imageResetRunnable = Runnable { binding?.ivRotaryResult?.apply { visibility = View.VISIBLE; animate().scaleX(1f).scaleY(1f).alpha(1f).start() } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.inv_winning_report_rotary_result, container, false)
        // Bind the layout's views; a missing one fails with its resource name
        var id = R.id.cl_rotary_step_info
        // Each lookup leaves `id` holding the view it checks, so a failed lookup exits the block
        // with that id and the throw below can name the missing view.
        run {
            val clRotaryStepInfo = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.inv_winning_report_rotary_result_iv_rotary_result
            val ivRotaryResult = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.inv_winning_report_rotary_result_iv_lottery_close
            val ivLotteryClose = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ll_rotary_prize_info
            // Checked for presence only; this view is not passed into the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.rv_rotary_step_info
            val rvAwardCta = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.inv_winning_report_rotary_result_extra_8844
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.inv_winning_report_rotary_result_tv_notice
            val tvNotice = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.inv_winning_report_rotary_result_tv_award_title
            val tvAwardTitle = ViewBindings.findChildViewById<EffectTextView>(view, id) ?: return@run
            id = R.id.tv_rotary_result_use
            val tvRotaryResultUse = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_rotary_step_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            val root = view as ConstraintLayout
            binding = InvWinningReportRotaryResultBinding(
                root, clRotaryStepInfo, ivRotaryResult, ivLotteryClose,
                rvAwardCta, tvNotice, tvAwardTitle, tvRotaryResultUse
            )
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Runs while the binding is still set: the list is detached, and any running or queued
        // reveal of the result image is stopped before binding becomes null.
        binding!!.rvAwardCta.adapter = null
        binding!!.ivRotaryResult.animate()?.cancel()
        binding!!.ivRotaryResult.removeCallbacks(imageResetRunnable)
        adapter = null
        animatorSet?.cancel()
        animatorSet = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adjust Close Icon Margin
        val iv = binding!!.ivLotteryClose
        // Adds the status bar height to the layout's own top margin so the close icon sits below
        // the status bar; assigning layoutParams back applies the change.
        val statusBarHeight = CommonUtils.getStatusBarHeight(iv.context)
        (iv.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin += statusBarHeight
            iv.layoutParams = this
        }

        bindLoading(viewModel.hasWheelState, null)

        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors run as parallel children, are cancelled when the view drops
            // below STARTED and are launched again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Nothing is drawn until the first non-null result arrives.
                    viewModel.spinResultState.filterNotNull().collect { r ->
                        binding!!.run {
                            // Voucher CTA
                            rvAwardCta.apply {
                                // A non-empty CTA list shows the step-info container with the
                                // list; an empty one shows the single use button with the result's
                                // text resource instead.
                                if (r.awardCta.isNotEmpty()) {
                                    clRotaryStepInfo.visibility = View.VISIBLE
                                    if (this@InvWinningReportRotaryResultFragment.adapter == null) {
                                        layoutManager = object : LinearLayoutManager(context) {
                                            // Vertical scrolling is turned off for this list's
                                            // layout manager.
                                            override fun canScrollVertically(): Boolean = false
                                        }
                                        this@InvWinningReportRotaryResultFragment.adapter = AwardCtaAdapter(r.awardId, r.awardTitle, this@InvWinningReportRotaryResultFragment)
                                        adapter = this@InvWinningReportRotaryResultFragment.adapter
                                    }
                                    this@InvWinningReportRotaryResultFragment.adapter?.submitList(r.awardCta)
                                } else {
                                    tvRotaryResultUse.run {
                                        visibility = View.VISIBLE
                                        text = context.getString(r.voucherCtaText)
                                    }
                                }
                            }

                            val awardTitle = SpannableString(r.awardTitle)
                            // The outline span covers the whole title, from 0 to its length; an
                            // empty title gets a zero-length span.
                            awardTitle.setSpan(OutlinedTextSpan(0), 0, r.awardTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvAwardTitle.text = awardTitle
                            ivRotaryResult.run {
                                tvNotice.apply {
                                    // The notice is hidden when the result has no notice text.
                                    visibility = if (r.notice.isNotEmpty()) View.VISIBLE else View.GONE
                                    text = r.notice
                                }

                                // The tag remembers the last image URL. A repeat emission with the
                                // same URL, for example after a restart, leaves the image as it
                                // is. A new URL clears it and plays the reveal again.
                                if (tag != r.imageUrl) {
                                    tag = r.imageUrl

                                    // A reveal still running from the previous URL is stopped
                                    // before the image is shrunk and hidden again.
                                    animate().cancel()

                                    scaleType = ImageView.ScaleType.FIT_CENTER
                                    scaleX = 0f
                                    scaleY = 0f
                                    visibility = View.INVISIBLE
                                    alpha = 0f
                                    // Clearing the drawable keeps the previous prize from showing
                                    // while the new one loads.
                                    setImageDrawable(null)

                                    // With an empty URL nothing is loaded, but the cleared image
                                    // still goes through the reveal below.
                                    if (r.imageUrl.isNotEmpty()) {
                                        loadImage(context, r.imageUrl, "both", placeHolderResId = R.drawable.pic_inv_lottery_sample, width = width, height = height)
                                    }

                                    removeCallbacks(imageResetRunnable)
                                    // Any queued reveal is removed first so only one is pending;
                                    // after 100 ms it makes the view visible and animates scale
                                    // and alpha from 0 back to 1.
                                    postDelayed(imageResetRunnable, 100)
                                }
                            }
                        }
                    }
                }

                launch {
                    viewModel.playableWheelEvents.collect { r ->
                        if (r.wheelIdAvailable() && r.canPlayMoreWheel()) {
                            // Another spin is offered only when the event has an available wheel
                            // id and more plays remain; otherwise the host activity is finished.
                            showConfirmDialog(r.wheelId, ShowWheelResultAction(this@InvWinningReportRotaryResultFragment, r))
                        } else finishHostActivity()
                    }
                }

                launch {
                    // Dismissing the error dialog also finishes the host activity.
                    viewModel.errorEvents.collect { e ->
                        handleErrorDialog(e, context) { it.dismiss(); finishHostActivity() }
                    }
                }
            }
        }

        binding!!.run {
            // Listeners are attached once per created view, outside the lifecycle collectors, so
            // they are in place before any result is drawn.
            ivLotteryClose.setOnSafeClick(InvWinningClickAction(this@InvWinningReportRotaryResultFragment, 0))
            tvRotaryResultUse.setOnSafeClick(SpinResultShareClickHandler(this@InvWinningReportRotaryResultFragment))
        }
    }

}
