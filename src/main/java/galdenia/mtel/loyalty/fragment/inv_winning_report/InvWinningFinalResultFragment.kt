/*
 * Shows the final result of an invoice winning report, switching between a winning panel and a
 * losing panel and keeping a second copy of the numbers inside a share area. onCreateView must run
 * first: it builds the binding by hand from the inflated layout. onViewCreated reads that binding
 * with `!!`, and onDestroyView clears it. Flows from the shared viewModel are collected only while
 * the view is at least STARTED. They drive the result texts and images, share intents, the winning
 * invoice dialog, help pages, wheel follow-up and error dialogs. Close, share and how-to-receive
 * clicks go to helper handlers or the view model.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import adapters.AwardDetailAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.FinalResultBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel.InvWinningReportViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.bindLoading
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.utils.PageLauncher
import kotlinx.coroutines.launch

class InvWinningFinalResultFragment : BaseInvWinningReportFragment() {

    /**
     * Returns the view bound from R.id.clShareLayout, not the whole screen. Because of `!!` it
     * throws if read before onCreateView or after onDestroyView.
     */
    override val storageTargetView: View
        get() = binding!!.clShareArea

    /**
     * Set only between onCreateView and onDestroyView. It holds views of the current hierarchy, so
     * clearing it on destroy stops the old views from being kept alive.
     */
    var binding: FinalResultBinding? = null
    /**
     * Recreated in each onViewCreated, so it always belongs to the current RecyclerView.
     */
    var adapter: AwardDetailAdapter? = null

    /**
     * Inflates without attaching, because the fragment manager adds the returned view itself.
     * Every ID is looked up, even the guidelines and notice views the binding does not take, so a
     * layout lacking any of them fails here with the resource name in the message.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.final_result, container, false)

        // 依序找出必要的子 View，缺少時以該 ID 的資源名稱拋出例外
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnHowToReceive = findRequired<TextView>(R.id.inv_winning_item_btn_how_to_receive)
        val clInvOpenLose = findRequired<ConstraintLayout>(R.id.cl_inv_open_lose)
        val clInvOpenWin = findRequired<ConstraintLayout>(R.id.cl_inv_open_win)
        val clResultContainer = findRequired<ConstraintLayout>(R.id.cl_inv_open_winning_report)
        val clShareArea = findRequired<ConstraintLayout>(R.id.clShareLayout)
        val clTop = findRequired<ConstraintLayout>(R.id.clShareLose)
        val clShareSaveButtons = findRequired<ConstraintLayout>(R.id.clShareWin)
        findRequired<Guideline>(R.id.inv_winning_final_result_fragment_view_3eb)
        findRequired<Guideline>(R.id.inv_winning_final_result_fragment_view_3ed)
        val ivClose = findRequired<ImageView>(R.id.final_result_iv_close)
        val ivShareImage = findRequired<ShapeableImageView>(R.id.inv_winning_item_result_image)
        val ivResult = findRequired<ImageView>(R.id.inv_winning_item_background_image)
        val recyclerView = findRequired<RecyclerView>(R.id.rv_rotary_record)
        val tvDownloadAndShare = findRequired<TextView>(R.id.inv_winning_item_tv_download_and_share)
        findRequired<TextView>(R.id.inv_winning_report_rotary_result_tv_notice)
        findRequired<ImageView>(R.id.inv_winning_final_result_fragment_view_ae2)
        val tvInvOpenLostTotalCount = findRequired<TextView>(R.id.inv_winning_item_tv_inv_open_lost_total_count)
        val tvInvOpenLostTotalCountShare = findRequired<TextView>(R.id.inv_winning_item_tv_inv_open_lost_total_count_share)
        val tvCarrierWinning = findRequired<TextView>(R.id.inv_winning_item_tv_carrier_notice)
        val tvInvTotalWinAmount = findRequired<TextView>(R.id.inv_winning_item_tv_inv_total_win_amount)
        val tvInvTotalWinAmountShare = findRequired<TextView>(R.id.inv_winning_item_tv_inv_total_win_amount_share)
        val tvInvWinCount = findRequired<TextView>(R.id.inv_winning_item_tv_inv_win_count)
        val tvInvWinCountShare = findRequired<TextView>(R.id.inv_winning_item_tv_inv_win_count_share)
        val tvLabelAllLose = findRequired<TextView>(R.id.inv_winning_item_tv_label_all_lose)
        val tvRules = findRequired<TextView>(R.id.tv_lottery_hint_content)
        findRequired<TextView>(R.id.tv_lottery_hint_title)
        val tvShareLabelAllLose = findRequired<TextView>(R.id.inv_winning_item_tv_share_label_all_lose)

        // Arguments are positional and must follow FinalResultBinding's parameter order. The cast
        // requires the layout root to be a ConstraintLayout, otherwise this throws
        // ClassCastException.
        binding = FinalResultBinding(
            view as ConstraintLayout,
            btnHowToReceive,
            clInvOpenLose,
            clInvOpenWin,
            clResultContainer,
            clShareArea,
            clTop,
            clShareSaveButtons,
            ivClose,
            ivShareImage,
            ivResult,
            recyclerView,
            tvDownloadAndShare,
            tvInvOpenLostTotalCount,
            tvInvOpenLostTotalCountShare,
            tvCarrierWinning,
            tvInvTotalWinAmount,
            tvInvTotalWinAmountShare,
            tvInvWinCount,
            tvInvWinCountShare,
            tvLabelAllLose,
            tvRules,
            tvShareLabelAllLose
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners, runnables and handlers below receive this instance, not the field, so they
        // keep the views of this hierarchy.
        val b = binding!!

        // 關閉鈕上方邊距加上狀態列高度
        val statusBarHeight = CommonUtils.getStatusBarHeight(context)
        val params = b.ivClose.layoutParams as ViewGroup.MarginLayoutParams
        // The margin grows on top of the value from the layout, for example 16px plus a 24px
        // status bar gives 40px. Each onCreateView inflates fresh params, so the addition does not
        // pile up across view re-creation.
        params.topMargin += statusBarHeight
        b.ivClose.layoutParams = params
        // post queues the runnable on the view's message queue, so it runs after the current
        // layout pass, with the same status bar height.
        b.ivClose.post(CloseButtonInsetRunnable(b, statusBarHeight))

        // Uses only the current snapshot of resultState; a null value gives an empty list. The
        // list is submitted once here, and the resultState collector below does not resubmit it.
        val resultItems = (viewModel.resultState.value?.transform(AwardListMapper()) as List<Nothing>?) ?: emptyList()
        b.recyclerView.layoutManager = LinearLayoutManager(b.recyclerView.context)
        adapter = AwardDetailAdapter(this)
        adapter?.submitList(resultItems)
        b.recyclerView.adapter = adapter

        bindLoading(viewModel.hasWheelState, null)

        // repeatOnLifecycle cancels every child collector when the view drops below STARTED and
        // relaunches them on return. Each flow sits in its own launch so a suspended collector
        // cannot block the others.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The callback passes the save outcome `e` to showSaveResultToast.
                    viewModel.handleSelfSavePicByRepo { e -> showSaveResultToast(e) }
                }

                launch {
                    viewModel.shareIntentSharedEvents.collect { intent ->
                        startActivity(intent)
                    }
                }

                launch {
                    // Only Success updates the screen; any other state leaves what was already
                    // drawn.
                    viewModel.resultState.collect { state ->
                        when (state) {
                            is InvWinningReportViewModel.WinningState.Success -> {
                                val resultItem = state.reportInfo
                                val sharingV2 = resultItem.SharingV2
                                val wordsColor = sharingV2.wordsColor
                                val b = binding!!
                                // The same color goes to both the on-screen text and its
                                // share-area copy, so a captured share image matches the screen.
                                b.tvInvOpenLostTotalCount.setTextColorFromString(wordsColor)
                                b.tvInvOpenLostTotalCountShare.setTextColorFromString(wordsColor)
                                b.tvLabelAllLose.setTextColorFromString(wordsColor)
                                b.tvInvWinCount.setTextColorFromString(wordsColor)
                                b.tvInvWinCountShare.setTextColorFromString(wordsColor)
                                b.tvInvTotalWinAmount.setTextColorFromString(wordsColor)
                                b.tvInvTotalWinAmountShare.setTextColorFromString(wordsColor)
                                b.tvShareLabelAllLose.setTextColorFromString(wordsColor)

                                // The state picks the URL pair. A win sends winImageUrl to
                                // ivShareImage and sharingWinImageUrl to ivResult; a loss uses the
                                // two not-win URLs the same way.
                                val imageUrl = if (resultItem.isWinning) sharingV2.winImageUrl else sharingV2.notWinImageUrl
                                val shareImageUrl = if (resultItem.isWinning) sharingV2.sharingWinImageUrl else sharingV2.sharingNotWinImageUrl

                                if (shareImageUrl.isNotEmpty()) {
                                    // The collector reruns after every restart and on every
                                    // emission. The null check loads an image only once per view,
                                    // so a later emission with another URL does not replace it.
                                    if (b.ivResult.drawable == null) {
                                        CommonUtils.loadImageInto(b.ivResult.context, b.ivResult, shareImageUrl, "width", false)
                                    }
                                } else {
                                    // An empty URL falls back to a local resource chosen by the
                                    // win flag.
                                    b.ivResult.setImageResource(viewModel.getWheelBackgroundRes(resultItem.isWinning))
                                }

                                if (imageUrl.isNotEmpty()) {
                                    if (b.ivShareImage.drawable == null) {
                                        // Loading is deferred through post. The runnable receives
                                        // the view, fragment, URL, result item and binding.
                                        b.ivShareImage.post(
                                            ShareImageLoadRunnable(
                                                b.ivShareImage,
                                                this@InvWinningFinalResultFragment,
                                                imageUrl,
                                                resultItem,
                                                b
                                            )
                                        )
                                    }
                                } else {
                                    b.ivShareImage.setImageResource(viewModel.getWheelBackgroundRes(resultItem.isWinning))
                                }

                                // GONE, not INVISIBLE, so the hidden panel takes no space.
                                if (resultItem.isWinning) {
                                    b.clInvOpenWin.visibility = View.VISIBLE
                                    b.clInvOpenLose.visibility = View.GONE

                                    sharingV2.totalInv.formatThousands()

                                    // Both counts go through formatThousands here, while the
                                    // losing branch writes totalInv with plain toString.
                                    b.tvInvWinCount.text = getString(R.string.inv_winning_count, sharingV2.totalInv.formatThousands(), sharingV2.winInvs.formatThousands())
                                    b.tvInvTotalWinAmount.text = getString(R.string.inv_winning_total_amount, sharingV2.winMoney.formatThousands())

                                    // Mirrors the on-screen texts into the share area.
                                    b.tvInvWinCountShare.text = getString(R.string.inv_winning_count, sharingV2.totalInv.formatThousands(), sharingV2.winInvs.formatThousands())
                                    b.tvInvTotalWinAmountShare.text = getString(R.string.inv_winning_total_amount, sharingV2.winMoney.formatThousands())
                                } else {
                                    b.clInvOpenWin.visibility = View.GONE
                                    b.clInvOpenLose.visibility = View.VISIBLE

                                    b.tvInvOpenLostTotalCount.text = getString(R.string.inv_winning_open_lost_total, sharingV2.totalInv.toString())
                                    // The losing branch restyles the share button and hides
                                    // how-to-receive. The winning branch does not reset these, so
                                    // they stay changed on this view after any loss emission.
                                    b.tvDownloadAndShare.setBackgroundResource(R.drawable.shape_bg_blue_radius99)
                                    b.tvDownloadAndShare.setTextColor(ContextCompat.getColor(b.tvDownloadAndShare.context, R.color.ucrop_toolbar_widget))
                                    b.btnHowToReceive.visibility = View.GONE

                                    b.tvInvOpenLostTotalCountShare.text = getString(R.string.inv_winning_open_lost_total, sharingV2.totalInv.toString())
                                }

                                // If the fragment has no context, getString is skipped and the
                                // text is set to null, which TextView shows as empty.
                                b.tvCarrierWinning.text = if (sharingV2.isCarrierWinningOpen) {
                                    context?.getString(R.string.inv_winning_carrier_open)
                                } else {
                                    context?.getString(R.string.inv_winning_carrier_closed)
                                }
                            }
                            else -> { }
                        }
                    }
                }

                launch {
                    // Shows a dialog for each invoice list the view model emits, such as after the
                    // how-to-receive click below.
                    viewModel.winningInvoiceListEvents.collect { invoiceList ->
                        showWinningInvoiceDialog(invoiceList)
                    }
                }

                launch {
                    // Each event opens a web page titled with the report title.
                    viewModel.shareIntentEvents.collect {
                        PageLauncher.openWebView(
                            context = context,
                            title = context?.getString(R.string.inv_winning_report_title).toString(),
                            url = "https://helpdesk.example/support/solutions/articles/154000212740"
                        )
                    }
                }

                launch {
                    viewModel.playableWheelEvents.collect { playableResult ->
                        if (playableResult.wheelIdAvailable() && playableResult.canPlayMoreWheel()) {
                            showConfirmDialog(playableResult.wheelId, ShowFinalWheelResultAction(this@InvWinningFinalResultFragment, playableResult))
                        } else {
                            finishHostActivity()
                        }
                    }
                }

                launch {
                    // Every failure goes to handleErrorDialog with a status handler built from
                    // this fragment and 0.
                    viewModel.errorEvents.collect { failure ->
                        handleErrorDialog(
                            failure,
                            context,
                            InvWinningDialogOrStatusHandler(this@InvWinningFinalResultFragment, 0)
                        )
                    }
                }
            }
        }

        // Close clicks are delegated to SpecialAreaCloseClickHandler with this fragment.
        b.ivClose.setOnSafeClick(SpecialAreaCloseClickHandler(this))

        // The rules text is built once per view from the current context.
        b.tvRules.text = viewModel.buildNumberedListText(context)

        // The share handler gets the same binding `b`, so it works on this hierarchy's views.
        b.tvDownloadAndShare.setOnSafeClick(FinalResultShareHandler(fragment = this, binding = b))
        // Only asks the view model for the list; any dialog comes from the
        // winningInvoiceListEvents collector above.
        b.btnHowToReceive.setOnSafeClick { viewModel.getWinningInvoiceListInfo() }
    }
}
