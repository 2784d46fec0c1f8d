/*
 * Full-screen dialog that compares the correct product with the user's submitted image and drives
 * the appeal flow. onCreateView binds every child view by hand and fails loudly if one is missing.
 * onViewCreated wires the close handlers, observes the view model's LiveData, and collects two
 * event flows while STARTED, and only then requests the comparison details for recordId. The view
 * model is shared at activity scope, so onDismiss cancels its jobs. The loader and the collectors
 * read binding, recordId and memberUploadRecordId straight from this fragment.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.CallbackRootBinding
import app.databinding.CorrectProductBinding
import com.google.android.material.imageview.ShapeableImageView
import com.wang.avi.AVLoadingIndicatorView
import androidx.viewbinding.ViewBindings
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.ResultHandler
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.CampaignResult
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.ScanState
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger.logSelectContent
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.DispatchingCallback
import kotlinx.coroutines.launch

class CorrectProductInfoDialogFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. AppealComparisonDetailLoader checks it
     * after its suspending downloads.
     */
    var binding: CorrectProductBinding? = null
    /**
     * Scoped to the activity, so it outlives this dialog and is shared with the activity's other
     * fragments.
     */
    val viewModel: NIQBarcodeViewModel by activityViewModels()

    /**
     * Read once, on first access, and then cached. requireArguments throws if the fragment has no
     * arguments, and a missing key gives -1.
     */
    val recordId by lazy { requireArguments().getInt("PRODUCT_CAMPAIGN_ID", -1) }

    // Stays -1 until a member upload record is known; no appeal sheet is opened then
    var memberUploadRecordId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created so that the full-screen style applies.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.correct_product, container, false)
        // Every child view is required; a missing one fails with its resource name
        var missingId = R.id.cl_content
        // missingId always holds the ID being looked up. An early return@bind leaves the block
        // with that ID still set, and the exception after the block reports it.
        run bind@{
            val clContent = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@bind
            missingId = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@bind
            missingId = R.id.iv_correct_image
            val ivCorrectImage = ViewBindings.findChildViewById<View>(view, missingId) as ShapeableImageView? ?: return@bind
            missingId = R.id.iv_user_answer_image
            val ivUserAnswerImage = ViewBindings.findChildViewById<View>(view, missingId) as ShapeableImageView? ?: return@bind
            missingId = R.id.layout_loading
            val loadingView = ViewBindings.findChildViewById<View>(view, missingId) as View? ?: return@bind
            // The nested loading layout keeps its own tracker. avi and tv_loading are only checked
            // for presence and are not kept.
            var missingLoadingId = R.id.avi
            run bindLoading@{
                if ((ViewBindings.findChildViewById<View>(loadingView, missingLoadingId) as AVLoadingIndicatorView?) == null) return@bindLoading
                missingLoadingId = R.id.tv_cancel
                val tvCancel = ViewBindings.findChildViewById<View>(loadingView, missingLoadingId) as TextView? ?: return@bindLoading
                missingLoadingId = R.id.tv_loading
                if ((ViewBindings.findChildViewById<View>(loadingView, missingLoadingId) as TextView?) == null) return@bindLoading
                val loadingBinding = CallbackRootBinding(loadingView as LinearLayout, tvCancel)

                missingId = R.id.ll_correct_product
                // A failure here exits with return@bind, not return@bindLoading. It skips the
                // loading-layout exception, so the error names missingId.
                val llCorrectProduct = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@bind
                missingId = R.id.ll_product_info
                val llProductInfo = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@bind
                missingId = R.id.loading_view
                // loading_view is required to exist but is not stored in the binding.
                if ((ViewBindings.findChildViewById<View>(view, missingId) as AVLoadingIndicatorView?) == null) return@bind
                missingId = R.id.tv_appeal_title
                val tvAppealTitle = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@bind
                missingId = R.id.tv_correct_answer
                val tvCorrectAnswer = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@bind
                missingId = R.id.tv_correct_product
                val tvCorrectProduct = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@bind
                missingId = R.id.tv_error_msg
                val tvErrorMsg = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@bind
                missingId = R.id.tv_user_answer
                val tvUserAnswer = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@bind

                binding = CorrectProductBinding(
                    view as ConstraintLayout,
                    clContent,
                    ivClose,
                    ivCorrectImage,
                    ivUserAnswerImage,
                    loadingBinding,
                    llCorrectProduct,
                    llProductInfo,
                    tvAppealTitle,
                    tvCorrectAnswer,
                    tvCorrectProduct,
                    tvErrorMsg,
                    tvUserAnswer
                )
                // A successful bind returns from onCreateView here, so the two throws below run
                // only on failure.
                return view
            }
            // Reached only when a view inside the loading layout is missing. The name is resolved
            // from that layout's resources.
            throw NullPointerException(
                "Missing required view with ID: " + loadingView.resources.getResourceName(missingLoadingId)
            )
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Clearing the binding lets the views go and marks the view as destroyed for any loader still
     * running.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Both job references on the shared view model are cancelled and set to null so that their
     * work stops once the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        viewModel.run {
            comparisonJob?.cancel()
            comparisonJob = null

            appealStatusJob?.cancel()
            appealStatusJob = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs a select-content analytics event each time the view is created.
        logSelectContent("barcode收集活動", "查看商品圖片")

        // Non-null here because onCreateView either set the binding or threw.
        binding!!.run {
            // The close icon and the loading layout's contentView get the same DispatchingCallback
            // with code 1.
            ivClose.setOnSafeClick(
                DispatchingCallback(
                    this@CorrectProductInfoDialogFragment,
                    1
                )
            )

            loadingBinding.contentView.setOnSafeClick(DispatchingCallback(this@CorrectProductInfoDialogFragment, 1))
        }

        viewModel.run {

            appealComparisonDetailLive
                .observe(
                    viewLifecycleOwner,
                    AppealDetailCallback(this@CorrectProductInfoDialogFragment, viewModel)
                )

            appealStatusLoadingLive.observe(viewLifecycleOwner) { ResultHandler(this@CorrectProductInfoDialogFragment, 3)(it) }
            apiErrorLive.observe(viewLifecycleOwner, ProductInfoResultHandler(this@CorrectProductInfoDialogFragment,viewModel))

            // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels
            // at STOPPED. It is tied to the view's lifecycle, so it ends with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    appealEventFlow
                        .collect(UiStateCollector<ScanState>(this@CorrectProductInfoDialogFragment))
                }
            }

            // A second, separate collection for appeal status results, which AppealStateCollector
            // filters by recordId.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    statusEventFlow
                        .collect(AppealStateCollector<CampaignResult>(this@CorrectProductInfoDialogFragment))
                }
            }

        }

        // Called after every observer is registered and both collectors are launched.
        viewModel.getAppealComparisonDetails(recordId)
    }
}
