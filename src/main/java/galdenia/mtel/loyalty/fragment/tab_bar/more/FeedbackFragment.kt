/*
 * Shows a feedback form, sends it through FeedbackViewModel and reacts to the view model's flows.
 * onCreateView looks up every required child view by id, builds FeedbackBinding from them, and
 * throws if any is absent. onViewCreated then wires the spinner, the policy link, the buttons and
 * the toolbar, starts the flow collectors, and finally asks the view model for the feedback types
 * and, when not offline, the verified email. A feedback type to preselect can come from a
 * TransferParentClass parcel stored under "parcelKey" in the arguments. binding and adapter live
 * only between onCreateView and onDestroyView, so code that dereferences them must run only while
 * the view exists.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView

import androidx.viewbinding.ViewBindings

import app.databinding.FeedbackBinding

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ParentScrollTouchListener
import galdenia.mtel.loyalty.fragment.tab_bar.explore.bindLoading
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toHtmlSpanned
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.more.FeedbackListData
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.widgets.ZoomableImageView
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

import base.BaseFragment

import kotlinx.coroutines.launch

class FeedbackFragment : BaseFragment() {
    override fun initData() {
    }

    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation while the fragment
     * stays alive.
     */
    internal val viewModel: FeedbackViewModel by viewModels<FeedbackViewModel>()

    /**
     * Assigned in onCreateView and cleared in onDestroyView; the binding!! uses below rely on
     * running only inside that window.
     */
    var binding: FeedbackBinding? = null

    var selectedFeedback: FeedbackListData? = null

    /**
     * Filled by the feedbackListFlow collector and null once the view is destroyed, hence the safe
     * calls on it.
     */
    var adapter: ArrayAdapter<FeedbackListData>? = null

    /**
     * Lazy, so the arguments are parsed on first access and the result is then cached for the
     * fragment's lifetime.
     */
    @JvmField
    val pageNoLazy =
        lazy { findFeedbackPage(this) }

    private val argsLazy =
        lazy { findFeedbackPage(this)?.feedbackType }

    /**
     * Empty when there are no arguments or the parcel holds a different child class; an empty
     * value turns off preselection in the list collector.
     */
    private val selectedType: String by lazy {
        findFeedbackPage(this)?.feedbackType.orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_feedback, container, false)
        // id of the required child that is looked up; reported when it is missing
        var missingId = R.id.btnFeedbackSend
        // Each lookup returns from run on failure while missingId still holds the id it was
        // looking for. For example, a layout without ivArrow ends with missingId = R.id.ivArrow,
        // and the exception names that view.
        run {
            val btnFeedbackSend = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.clFeedback
            val clFeedback = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.edFeedbackInput
            val edFeedbackInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.edFeedbackMail
            val tvMessage = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.edPhone
            val edPhone = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.feedbackTypeLayout
            val feedbackTypeLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.ivArrow
            // Looked up only to confirm the view exists; the result is not passed into the
            // binding.
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.ivPreview
            ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@run
            missingId = R.id.ivZoom
            ViewBindings.findChildViewById<ZoomableImageView>(view, missingId) ?: return@run
            missingId = R.id.llEmail
            val llEmail = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.rootContent
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.spinner
            val spinner = ViewBindings.findChildViewById<Spinner>(view, missingId) ?: return@run
            missingId = R.id.spinnerBackground
            val spinnerBackground = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, missingId) ?: return@run
            missingId = R.id.tvClose
            val tvClose = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvEmailTitle
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvFeedbackTitle
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvPolicy
            val tvPolicy = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvTypeTitle
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.txtNote
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.txtNoteDetail
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.viewSpace
            ViewBindings.findChildViewById<Space>(view, missingId) ?: return@run

            // The layout root must be a ConstraintLayout, otherwise this cast throws.
            val root = view as ConstraintLayout
            binding = FeedbackBinding(
                root,
                btnFeedbackSend,
                clFeedback,
                edFeedbackInput,
                tvMessage,
                edPhone,
                feedbackTypeLayout,
                llEmail,
                spinner,
                spinnerBackground,
                toolbar,
                tvClose,
                tvPolicy
            )
            // This is a non-local return from the inline run block, so the throw below is reached
            // only when a lookup failed.
            return root
        }
        // getResourceName gives the full "package:type/entry" name, which makes the message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view references lets the fragment sit on the back stack without holding a
        // destroyed view tree.
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to assert here because onCreateView either assigned binding or threw.
        val b = binding!!

        // Order matters: the widgets are wired first, then the collectors are started, and the
        // data requests are issued last.
        setupSpinner(b)
        setupFeedbackUi(b)
        setupToolbar(b)
        setCollector()
        setupInit()
    }

    private fun setupSpinner(b: FeedbackBinding) {

        // Starts empty. Each FeedbackListData is shown through its toString() in the tvTitle view
        // of spinner_feedback_layout.
        val adapter = ArrayAdapter<FeedbackListData>(
            this@FeedbackFragment.requireContext(),
            R.layout.spinner_feedback_layout,
            R.id.tvTitle
        )

        this.adapter = adapter

        b.spinner.adapter = adapter
        b.spinner.onItemSelectedListener = FeedbackSpinnerListener(this, b)
    }

    private fun setupFeedbackUi(b: FeedbackBinding) {
        // policy clickable text
        val tvPolicy = b.tvPolicy
        tvPolicy.text = getString(R.string.feedback_policy_clickable).toHtmlSpanned(null)
        // Uses the TextView's own NavController to open the policy screen.
        tvPolicy.setOnSafeClick { tvPolicy.findNavController().navigate(R.id.feedbackPolicyFragment) }

        b.edFeedbackInput.setOnTouchListener(ParentScrollTouchListener(b.edFeedbackInput))

        b.btnFeedbackSend.setOnSafeClick(FeedbackSubmitAction(this, b))
        // The close button and the toolbar's navigation icon both pop back one destination.
        b.tvClose.setOnSafeClick { b.root.findNavController().navigateUp() }
    }

    private fun setupToolbar(b: FeedbackBinding) {
        b.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setCollector() {

        // Passes the view model's loading flow to the shared loading helper.
        bindLoading(getViewModel().loadingFlow, null)

        viewLifecycleOwner.lifecycleScope.launch {

            // Collection starts when the view reaches STARTED, is cancelled below it, and restarts
            // on the next start. Each flow runs in its own child launch, so a collector that never
            // completes does not block the others.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // feedback type list
                launch {
                    getViewModel().feedbackListFlow.collect {
                        // An empty emission leaves whatever the spinner already shows.
                        if (it.isEmpty()) return@collect
                        adapter?.clear()
                        adapter?.addAll(it)

                        // apply the selected feedback type from the navigation args
                        if (selectedType.isNotEmpty()) {
                            // With types [A, B, C] and selectedType "B", the index is 1 and the
                            // spinner selects it. With "D", indexOfFirst gives -1, takeIf turns it
                            // into null, and the selection is left alone.
                            val index = it.indexOfFirst { item -> item.type == selectedType }
                                .takeIf { idx -> idx >= 0 }
                            // binding!! holds because this only runs while the view lifecycle is
                            // at least STARTED.
                            index?.let { binding!!.spinner.setSelection(it) }
                        }
                    }
                }

                launch {
                    getViewModel().verifiedEmailFlow.collect {
                        // tvMessage is the view found under edFeedbackMail, so the verified email
                        // pre-fills the email field.
                        binding!!.tvMessage.setText(it)
                    }
                }

                launch { // errors
                    getViewModel().errorFlow.collect { e ->
                        e.showErrorDialog(hostActivity)
                    }
                }

                launch { // feedback sent successfully
                    getViewModel().sendSuccessFlow.collect {
                        val msg = getString(R.string.feedback_r_successfully)
                        hostActivity?.let { activity ->
                            val dialog = ConfirmDialog(activity, 0.9).apply {
                                setTitle(msg)
                                setOkButton(
                                    getString(R.string.btn_confirm),
                                    DismissAndFinishAction(
                                        this@apply,
                                        this@FeedbackFragment
                                    )
                                )
                            }

                            dialog.show()
                        }
                    }
                }
            }
        }
    }

    private fun setupInit() {
        getViewModel().getFeedbackList()
        // In offline mode the email request is skipped, and the email field keeps whatever it
        // already holds.
        if (!AppPrefs.isOfflineMode(hostActivity)) {
            getViewModel().getVerifiedEmail()
        }
    }

    companion object {
        @JvmStatic
        fun findFeedbackPage(fragment: FeedbackFragment): PageNoChildClass.FeedbackPageG04_1? {
            // Returns null when there are no arguments, when nothing is stored under "parcelKey",
            // or when the stored child is not a FeedbackPageG04_1.
            val arguments = fragment.arguments
            val transferParent: TransferParentClass? = if (arguments != null) {
                // From API 33 the typed getParcelable overload is used; older releases fall back
                // to the deprecated untyped call and a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable("parcelKey", TransferParentClass::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<Parcelable>("parcelKey") as? TransferParentClass
                }
            } else {
                null
            }
            return transferParent?.childClass as? PageNoChildClass.FeedbackPageG04_1
        }
    }

    /**
     * Every collector and setup step reaches the view model through this accessor.
     */
    fun getViewModel(): FeedbackViewModel = viewModel

    /**
     * Does nothing when there is no host activity; otherwise it shows a one-button dialog that
     * only dismisses itself.
     */
    fun showMessageDialog(message: String) {
        hostActivity?.let {
            ConfirmDialog(it, 0.9).apply {
                setTitle(message)
                setOkButton(getString(R.string.ok_btn), DismissDialogAction(this))

                show()
            }
        }
    }
}
