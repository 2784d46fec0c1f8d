/*
 * Builds and drives an invoice winning report screen: it inflates the report layout by hand, wraps
 * the looked-up views in an InvWinningItemHolder, and then fills them from the view model's flows.
 * bindingMain holds that holder. It must be set in onCreateView before onViewCreated reads
 * binding, and it is cleared in onDestroyView. While the view is at least STARTED, one child
 * coroutine per flow collects view model events. A Success result sets colours, images and counts
 * for either the winning or the losing layout. Other events start activities, navigate to the
 * wheel, close the host, show dialogs or open a web page. Click handlers are attached once per
 * view, outside those coroutines.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.InvWinningItemHolder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel.InvWinningReportViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.bindLoading
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigateIfCurrent
import galdenia.mtel.loyalty.fragment.tab_bar.explore.resetWindowInsets
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.utils.PageLauncher
import kotlinx.coroutines.launch

/**
 * storageTargetView is overridden to return the clShareLayout container from the holder, not the
 * whole scroll view, so the base class gets the share-only area.
 */
class InvWinningReportMainFragment : BaseInvWinningReportFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * its view is destroyed.
     */
    var bindingMain: InvWinningItemHolder? = null
    /**
     * The !! makes any access outside the view's lifetime throw NullPointerException. The
     * collectors below run only while the view lifecycle is STARTED, which ends before
     * onDestroyView.
     */
    private val binding: InvWinningItemHolder
        get() = bindingMain!!
    override val storageTargetView: View
        get() = bindingMain!!.storageTargetView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and attachToRoot false, so the root's layout params are not
        // resolved against the container. The root must be a ScrollView, because the holder
        // constructor below casts it, and any other root type throws ClassCastException.
        val view = inflater.inflate(R.layout.inv_winning_item, null, false)

        // 依序找出必要的子 View，缺少時以資源名稱丟出例外
        fun <T : View> findRequiredView(id: Int): T =
            androidx.viewbinding.ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws with the resource name as soon as an ID is missing, so a layout
        // mismatch fails here rather than later, when the view is first used.
        val btnHowToReceive = findRequiredView<TextView>(R.id.inv_winning_item_btn_how_to_receive)
        val clInvOpenLose = findRequiredView<ConstraintLayout>(R.id.cl_inv_open_lose)
        val clInvOpenWin = findRequiredView<ConstraintLayout>(R.id.cl_inv_open_win)
        // This result is discarded. The call only checks that the view exists, and the two
        // Guideline lookups below do the same.
        findRequiredView<ConstraintLayout>(R.id.cl_inv_open_winning_report)
        // The clShareLayout container becomes storageTargetView, and clShareLose and clShareWin
        // become the holder's innerLayout and footerLayout.
        val storageTargetView = findRequiredView<ConstraintLayout>(R.id.clShareLayout)
        val innerLayout = findRequiredView<ConstraintLayout>(R.id.clShareLose)
        val footerLayout = findRequiredView<ConstraintLayout>(R.id.clShareWin)
        findRequiredView<Guideline>(R.id.inv_winning_final_result_fragment_view_3eb)
        findRequiredView<Guideline>(R.id.inv_winning_final_result_fragment_view_3ed)
        val resultImage = findRequiredView<ShapeableImageView>(R.id.inv_winning_item_result_image)
        val backgroundImage = findRequiredView<ImageView>(R.id.inv_winning_item_background_image)
        val tvCloseReport = findRequiredView<TextView>(R.id.inv_winning_item_tv_close_report)
        val tvDownloadAndShare = findRequiredView<TextView>(R.id.inv_winning_item_tv_download_and_share)
        val tvInvOpenLostTotalCount = findRequiredView<TextView>(R.id.inv_winning_item_tv_inv_open_lost_total_count)
        val tvInvOpenLostTotalCountShare = findRequiredView<TextView>(R.id.inv_winning_item_tv_inv_open_lost_total_count_share)
        val tvCarrierNotice = findRequiredView<TextView>(R.id.inv_winning_item_tv_carrier_notice)
        val tvInvTotalWinAmount = findRequiredView<TextView>(R.id.inv_winning_item_tv_inv_total_win_amount)
        val tvInvTotalWinAmountShare = findRequiredView<TextView>(R.id.inv_winning_item_tv_inv_total_win_amount_share)
        val tvInvWinCount = findRequiredView<TextView>(R.id.inv_winning_item_tv_inv_win_count)
        val tvInvWinCountShare = findRequiredView<TextView>(R.id.inv_winning_item_tv_inv_win_count_share)
        val tvLabelAllLose = findRequiredView<TextView>(R.id.inv_winning_item_tv_label_all_lose)
        val tvShareLabelAllLose = findRequiredView<TextView>(R.id.inv_winning_item_tv_share_label_all_lose)

        // The arguments are positional. Their order must match the InvWinningItemHolder
        // constructor, and swapping two views of the same type would still compile but bind the
        // wrong widgets.
        bindingMain = InvWinningItemHolder(
            view as ScrollView,
            btnHowToReceive,
            clInvOpenLose,
            clInvOpenWin,
            storageTargetView,
            innerLayout,
            footerLayout,
            resultImage,
            backgroundImage,
            tvCloseReport,
            tvDownloadAndShare,
            tvInvOpenLostTotalCount,
            tvInvOpenLostTotalCountShare,
            tvCarrierNotice,
            tvInvTotalWinAmount,
            tvInvTotalWinAmountShare,
            tvInvWinCount,
            tvInvWinCountShare,
            tvLabelAllLose,
            tvShareLabelAllLose,
        )
        return bindingMain!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so later callbacks see no stale views, and binding throws if it is
        // touched again.
        bindingMain = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.resetWindowInsets()
        bindLoading(viewModel.hasWheelState, null)
        // 收集必須放在 repeatOnLifecycle 裡面
        // 一定要放在 launch { } 裡面，repeatOnLifecycle 是一個 suspend function，會一直暫停到 Lifecycle 結束為止
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 各個收集分別 launch 一個 coroutine 平行作業
                launch {
                    // This runs in its own child coroutine, so it is cancelled when the view stops
                    // and started again on the next STARTED. Failures are routed through a
                    // ResultExceptionHandler wrapping this fragment.
                    viewModel.handleSelfSavePicByRepo(ResultExceptionHandler(this@InvWinningReportMainFragment))
                }
                launch {
                    viewModel.shareIntentSharedEvents.collect {
                        // Each Intent emitted while the view is STARTED is passed straight to
                        // startActivity.
                        startActivity(it)
                    }
                }
                launch {
                    // Only Success changes the views, and any other state leaves them as the last
                    // Success set them. A new collection after a restart repaints the views from
                    // the current state.
                    viewModel.resultState.collect { state ->
                        if (state is InvWinningReportViewModel.WinningState.Success) {
                            val reportInfo = state.reportInfo
                            val sharingV2 = reportInfo.SharingV2
                            // The same wordsColor is applied in both branches to all eight labels,
                            // including the hidden share copies and the labels of the branch that
                            // is not shown.
                            val textColor = sharingV2.wordsColor
                            /* 不分場景，統一換字體顏色 */
                            binding.tvInvOpenLostTotalCount.setTextColorFromString(textColor)
                            binding.tvInvOpenLostTotalCountShare.setTextColorFromString(textColor)
                            binding.tvLabelAllLose.setTextColorFromString(textColor)
                            binding.tvInvWinCount.setTextColorFromString(textColor)
                            binding.tvInvWinCountShare.setTextColorFromString(textColor)
                            binding.tvInvTotalWinAmount.setTextColorFromString(textColor)
                            binding.tvInvTotalWinAmountShare.setTextColorFromString(textColor)
                            binding.tvShareLabelAllLose.setTextColorFromString(textColor)
                            val isWinning = reportInfo.isWinning
                            // The winning flag picks one URL pair. When isWinning is true,
                            // resultImage uses winImageUrl and backgroundImage uses
                            // sharingWinImageUrl; when it is false, they use notWinImageUrl and
                            // sharingNotWinImageUrl.
                            val giftImageUrl = if (isWinning) sharingV2.winImageUrl else sharingV2.notWinImageUrl
                            val giftImageUrlSharing = if (isWinning) sharingV2.sharingWinImageUrl else sharingV2.sharingNotWinImageUrl
                            val bg = binding.backgroundImage
                            val winningContainer = binding.clInvOpenLose
                            val loseContainer = binding.clInvOpenWin
                            if (giftImageUrlSharing.isNotEmpty()) {
                                // Once backgroundImage has a drawable, a later Success leaves it
                                // in place even if the URL differs. Repeated emissions therefore
                                // do not reload the image.
                                if (bg.drawable == null) { // 只有在目前還沒有圖片時才下載
                                    CommonUtils.loadImageInto(bg.context, bg, giftImageUrlSharing, "width", false)
                                }
                            } else {
                                // With no sharing URL, a local drawable is used, chosen by the
                                // view model from the same winning flag.
                                bg.setImageResource(viewModel.getWheelBackgroundRes(reportInfo.isWinning))
                            }
                            val giftImage = binding.resultImage
                            if (giftImageUrl.isNotEmpty()) {
                                // The layout task is queued on the view's message queue, so it
                                // runs after this collect step returns, not synchronously. It
                                // receives the URL, the report and the holder.
                                giftImage.post(
                                    InvWinningImageLayoutTask(
                                        giftImage,
                                        this@InvWinningReportMainFragment,
                                        giftImageUrl,
                                        reportInfo,
                                        binding,
                                    ),
                                )
                            } else {
                                // With no result image URL, resultImage gets the same local
                                // drawable that backgroundImage would get in the same case.
                                giftImage.setImageResource(viewModel.getWheelBackgroundRes(reportInfo.isWinning))
                            }
                            // When winning, the clInvOpenWin container is shown and clInvOpenLose
                            // is gone. For example, with totalInv 1234, winInvs 3 and winMoney
                            // 2000, the count string gets "1,234" and "3", and the amount string
                            // gets "2,000".
                            if (reportInfo.isWinning) {
                                loseContainer.isVisible = true
                                winningContainer.isGone = true
                                sharingV2.totalInv.formatThousands()
                                binding.tvInvWinCount.text = getString(
                                    R.string.text_inv_win_count_info,
                                    sharingV2.totalInv.formatThousands(),
                                    sharingV2.winInvs.formatThousands(),
                                )
                                binding.tvInvTotalWinAmount.text = getString(
                                    R.string.text_inv_total_win_amount,
                                    sharingV2.winMoney.formatThousands(),
                                )
                                // share
                                binding.tvInvWinCountShare.text = getString(
                                    R.string.text_inv_win_count_info,
                                    sharingV2.totalInv.formatThousands(),
                                    sharingV2.winInvs.formatThousands(),
                                )
                                binding.tvInvTotalWinAmountShare.text = getString(
                                    R.string.text_inv_total_win_amount,
                                    sharingV2.winMoney.formatThousands(),
                                )
                            } else {
                                // In the losing branch, clInvOpenWin is gone and clInvOpenLose is
                                // shown.
                                loseContainer.isGone = true
                                winningContainer.isVisible = true
                                // The total here goes through formatThousands, as in the
                                // winning branch, so it is shown with thousands grouping.
                                binding.tvInvOpenLostTotalCount.text =
                                    getString(
                                        R.string.text_inv_open_lost_total_count,
                                        sharingV2.totalInv.formatThousands(),
                                    )
                                // The download-and-share button is restyled and btnHowToReceive is
                                // hidden. The winning branch never sets either back, so both
                                // changes last for the life of this view once applied.
                                binding.tvDownloadAndShare.apply {
                                    setBackgroundResource(R.drawable.bg_rounded_brown_2dp)
                                    setTextColor(ContextCompat.getColor(this.context, R.color.tan))
                                }
                                binding.btnHowToReceive.isGone = true
                                // share
                                binding.tvInvOpenLostTotalCountShare.text =
                                    getString(
                                        R.string.text_inv_open_lost_total_count,
                                        sharingV2.totalInv.formatThousands(),
                                    )
                            }
                            // If the fragment has no context, getString is not called and the
                            // notice text is set to null, which shows as empty.
                            binding.tvCarrierNotice.text =
                                if (sharingV2.isCarrierWinningOpen) {
                                    getContext()?.getString(R.string.text_carrier_winning_open)
                                } else {
                                    getContext()?.getString(R.string.text_carrier_winning_close)
                                }
                        }
                    }
                }
                launch {
                    viewModel.playableWheelEvents
                        .collect { playableWheel ->
                            val hasWheelId = playableWheel.wheelIdAvailable()
                            // Navigation to the play-wheel action happens only when the wheel ID
                            // is available and the wheel can be played one time. In every other
                            // case the host activity is finished.
                            if (hasWheelId && playableWheel.canPlayWheelOneTime()) {
                                findNavController()
                                    .navigateIfCurrent(R.id.inv_winning_report_fragment, R.id.action_to_playwheel)
                            } else {
                                finishHostActivity()
                            }
                        }
                }

                launch {
                    viewModel.errorEvents
                        .collect { error ->
                            handleErrorDialog(
                                error,
                                context,
                                ReportDismissDialogAction(this@InvWinningReportMainFragment),
                            )
                        }
                }

                launch {
                    // Each emitted invoice list opens the winning invoice dialog, and a new
                    // emission opens another one.
                    viewModel.winningInvoiceListEvents.collect { winningInvoices ->
                        showWinningInvoiceDialog(winningInvoices)
                    }
                }

                launch {
                    viewModel.shareIntentEvents.collect {
                        // The emitted value is ignored, and every emission opens the same help
                        // page. The title comes from the fragment's context; with no context, the
                        // null result's toString gives the text "null".
                        PageLauncher.openWebView(
                            this@InvWinningReportMainFragment.context,
                            this@InvWinningReportMainFragment.context?.getString(R.string.inv_winning_report_title)
                                .toString(),
                            "https://helpdesk.example/support/solutions/articles/154000212740",
                        )
                    }
                }
            }
        }
        // These listeners are set once per created view, outside the lifecycle coroutines, so they
        // stay attached while the view is stopped. Each handler gets this fragment; the share
        // handler also gets the holder, and the other two get the value 0.
        binding.tvDownloadAndShare.setOnSafeClick(MainResultShareHandler(this@InvWinningReportMainFragment, binding))
        binding.btnHowToReceive.setOnSafeClick(WinningReportEventHandler(this@InvWinningReportMainFragment, 0))
        binding.tvCloseReport.setOnSafeClick(WinningReportCloseHandler(this@InvWinningReportMainFragment, 0))
    }
}
