/*
 * Shows a form for entering a paper invoice by hand: a two-character track, an eight-character
 * number, a date, a code and an amount. onCreateView builds the view binding by looking up each
 * child view, prefills the track and number from the invoice_number argument, and attaches the
 * click and text listeners. onViewCreated then observes error, manual-input and winning results on
 * the activity-scoped HomeViewModel. validateInputs and resetInputs only change field colours,
 * error labels and text, while showWinningDialog picks a dialog from the latest winning result;
 * binding and context exist only once onCreateView has run.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.databinding.ManualInvoiceBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.FeedHintClickHandler
import galdenia.mtel.loyalty.fragment.tab_bar.ManualInputResultHandler
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import galdenia.mtel.loyalty.widgets.dialog.WinningDialog
import androidx.core.content.ContextCompat

class TraditionManualFragment : Fragment() {

    /**
     * Set in onCreateView; getBinding throws while this is still null.
     */
    private var binding: ManualInvoiceBinding? = null
    /**
     * Assigned in onCreateView, so any read before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context
    // 結果對話框與提示使用的 Context
    val ctx: Context get() = context
    /**
     * Scoped to the host activity, so it holds the same instance as other fragments of that
     * activity that use activityViewModels.
     */
    val viewModel: HomeViewModel by activityViewModels()
    var invoiceNumber: String = ""
    /**
     * Read from AppPrefs in onViewCreated; it stays false until then.
     */
    var offline = false

    /**
     * Chooses the dialog from the current winningResult value and does not wait for a new one.
     */
    fun showWinningDialog() {
        val winningData = viewModel.winningResult.value
        val winning = winningData?.winningInfo
        // A non-empty prize_amt, such as "200", opens the winning dialog; an empty string shows
        // the failure toast instead; a null result, winningInfo or prize_amt falls through to the
        // no-winning dialog.
        if (winning?.prize_amt?.isNotEmpty() == true) {
            WinningDialog(context, listOf(winning)).show()
        } else if (winning?.prize_amt?.isEmpty() == true) {
            context.showCheckToast(context.getString(R.string.api_msg_failed_to_load_again_later), null, "", 1)
        } else {
            TwoButtonDialog(context).apply {
                setTitle(this@TraditionManualFragment.context.getString(R.string.empty_winning_title))
                messageView.text = this@TraditionManualFragment.context.getString(R.string.empty_winning_desc)
                setNegativeButton(
                    this@TraditionManualFragment.context.getString(R.string.ok),
                    NoOpDialogAction()
                )
            }.show()
        }
    }

    /**
     * Only marks invalid fields; it returns nothing and does not clear earlier error states, so
     * resetInputs is what restores the neutral look.
     */
    fun validateInputs() {
        val viewBinding = getBinding()
        val firstPart = viewBinding.etInvTrack
        val secondPart = viewBinding.etInvNum
        val invNumErr = viewBinding.tvInvNumError

        // A track shorter than two characters turns both invoice fields red, because one shared
        // error label covers the whole number.
        if (firstPart.text.length < 2) {
            firstPart.backgroundTintList = ContextCompat.getColorStateList(firstPart.context, R.color.common_red)
            invNumErr.visibility = View.VISIBLE
            secondPart.backgroundTintList = android.content.res.ColorStateList.valueOf(secondPart.context.getColor(R.color.common_red))
        }
        // The same applies when the number part has fewer than eight characters, e.g. "1234567".
        if (secondPart.text.length < 8) {
            secondPart.backgroundTintList = ContextCompat.getColorStateList(secondPart.context, R.color.common_red)
            invNumErr.visibility = View.VISIBLE
            firstPart.backgroundTintList = android.content.res.ColorStateList.valueOf(firstPart.context.getColor(R.color.common_red))
        }

        val selectedDate = viewBinding.tvDate
        // An empty date shows the date error and reddens the underline view.
        if (selectedDate.text.isEmpty()) {
            viewBinding.tvDateInputError.visibility = View.VISIBLE
            viewBinding.vDateLine.setBackgroundColor(
                ContextCompat.getColor(selectedDate.context,
                    R.color.common_red
                )
            )
        }
    }

    /**
     * Returns every field to its empty, neutral state, showing the date hint again and restoring
     * the night50 tint that validateInputs replaced with red.
     */
    fun resetInputs() {
        val viewBinding = getBinding()
        val firstPart = viewBinding.etInvTrack
        val secondPart = viewBinding.etInvNum
        val selectedDate = viewBinding.tvDate

        selectedDate.text = ""
        viewBinding.tvDateInputError.visibility = View.GONE
        viewBinding.vDateLine.setBackgroundColor(
            ContextCompat.getColor(context,
                R.color.night50
            )
        )
        viewBinding.tvDateHint.visibility = View.VISIBLE

        firstPart.setText("")
        firstPart.backgroundTintList = ContextCompat.getColorStateList(firstPart.context,
            R.color.night50
        )

        secondPart.setText("")
        secondPart.backgroundTintList = ContextCompat.getColorStateList(secondPart.context,
            R.color.night50
        )

        viewBinding.etCode.setText("")
        viewBinding.etAmount.setText("")
    }

    fun getBinding(): ManualInvoiceBinding {
        return binding ?: throw IllegalStateException("View not created")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached, so the fragment manager adds the returned root
        // itself.
        val view = layoutInflater.inflate(R.layout.fragment_tradition_manual, null, false)

        // Every child view is required; the first missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val btnSubmit = ViewBindings.findChildViewById(view, R.id.btn_submit) as Button? ?: missingView(R.id.btn_submit)
        val clDate = ViewBindings.findChildViewById(view, R.id.cl_date) as ConstraintLayout? ?: missingView(R.id.cl_date)
        val etAmount = ViewBindings.findChildViewById(view, R.id.et_amount) as EditText? ?: missingView(R.id.et_amount)
        val etCode = ViewBindings.findChildViewById(view, R.id.et_code) as EditText? ?: missingView(R.id.et_code)
        val etInvNum = ViewBindings.findChildViewById(view, R.id.et_inv_num) as EditText? ?: missingView(R.id.et_inv_num)
        val etInvTrack = ViewBindings.findChildViewById(view, R.id.et_inv_track) as EditText? ?: missingView(R.id.et_inv_track)
        // These views are only checked for presence; the binding does not keep them.
        ViewBindings.findChildViewById(view, R.id.iv_calendar) as ImageView? ?: missingView(R.id.iv_calendar)
        ViewBindings.findChildViewById(view, R.id.iv_invoice_example) as ImageView? ?: missingView(R.id.iv_invoice_example)
        val tvDateInputError = ViewBindings.findChildViewById(view, R.id.tv_date_input_error) as TextView?
            ?: missingView(R.id.tv_date_input_error)
        val tvDate = ViewBindings.findChildViewById(view, R.id.tv_date) as TextView? ?: missingView(R.id.tv_date)
        val tvDateHint = ViewBindings.findChildViewById(view, R.id.tv_date_hint) as TextView? ?: missingView(R.id.tv_date_hint)
        val tvInvNumError = ViewBindings.findChildViewById(view, R.id.tv_inv_num_error) as TextView? ?: missingView(R.id.tv_inv_num_error)
        ViewBindings.findChildViewById(view, R.id.tv_invoice_title) as TextView? ?: missingView(R.id.tv_invoice_title)
        val tvLink = ViewBindings.findChildViewById(view, R.id.tv_link) as TextView? ?: missingView(R.id.tv_link)
        ViewBindings.findChildViewById(view, R.id.tv_note_1) as TextView? ?: missingView(R.id.tv_note_1)
        ViewBindings.findChildViewById(view, R.id.tv_note_2) as TextView? ?: missingView(R.id.tv_note_2)
        ViewBindings.findChildViewById(view, R.id.tv_note_3) as TextView? ?: missingView(R.id.tv_note_3)
        ViewBindings.findChildViewById(view, R.id.tv_note_4) as TextView? ?: missingView(R.id.tv_note_4)
        val vDateLine = ViewBindings.findChildViewById<View>(view, R.id.v_date_line) ?: missingView(R.id.v_date_line)

        // The root must be a ScrollView, or this cast throws ClassCastException.
        binding = ManualInvoiceBinding(
            view as ScrollView, btnSubmit, clDate, etAmount, etCode, etInvNum, etInvTrack,
            tvDateInputError, tvDate, tvDateHint, tvInvNumError, tvLink, vDateLine
        )
        // requireContext throws IllegalStateException if the fragment is not attached.
        context = getContext() ?: requireContext()

        // Listeners and prefill are set only while the fragment is attached; otherwise the bare
        // view is returned.
        if (isAdded) {
            val viewBinding = getBinding()
            // Only a value longer than two characters is split: "AB12345678" gives track "AB" and
            // number "12345678", while "AB" alone is ignored.
            arguments?.getString("invoice_number", "")?.takeIf { it.length > 2 }?.let {
                viewBinding.etInvTrack.setText(it.take(2))
                viewBinding.etInvNum.setText(it.drop(2))
            }

            viewBinding.clDate.setOnClickListener(TraditionDateClickListener(this))
            viewBinding.btnSubmit.setOnClickListener(ManualInvoiceSubmitListener(viewBinding, this))

            viewBinding.tvLink.run {
                paint?.isUnderlineText = true
                // The underlined link reuses the fragment's click handler with action index 0.
                setOnClickListener(ActionClickListener(this@TraditionManualFragment, 0))
            }

            viewBinding.etInvTrack.addTextChangedListener(ViewBindingFirstPartWatcher(viewBinding, viewBinding.etInvTrack))
            viewBinding.etInvNum.addTextChangedListener(ViewBindingSecondPartWatcher(viewBinding, viewBinding.etInvNum))
            // The amount field gets its own watcher, separate from the two invoice-number
            // watchers.
            viewBinding.etAmount.addTextChangedListener(ZeroClearWatcher(viewBinding.etAmount))
        }
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Offline mode is read once per view creation, after context was set in onCreateView.
        offline = AppPrefs.isOfflineMode(context)
        viewModel.run {
            // Observers are bound to viewLifecycleOwner, so they stop when this view is destroyed
            // rather than when the fragment is.
            errorResult.observe(viewLifecycleOwner, Observer(TraditionManualResultHandler(this@TraditionManualFragment, this)))
            manualInputResult.observe(viewLifecycleOwner, Observer(ManualInputResultHandler(this@TraditionManualFragment, 1)))
            winningResult.observe(viewLifecycleOwner, Observer(FeedHintClickHandler(this@TraditionManualFragment, this, 1)))
        }
    }

}
