/*
 * Shows a form for entering an invoice by hand: invoice number, invoice date and a random number,
 * sent on through the activity-scoped HomeViewModel. onCreateView builds the binding by hand and
 * attaches click listeners and text watchers. onViewCreated then reads the offline flag and
 * subscribes to the view model's error, manual-input, winning-result and submitting streams.
 * submitInput sends the stored invoice number and date with the typed random number.
 * validateInputs and clearInputs switch the fields between red error styling and the default look,
 * and showResult turns the latest winning result into a toast or dialog.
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
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.databinding.QrCodeManualBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.widgets.dialog.ClickAction
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import galdenia.mtel.loyalty.widgets.dialog.WinningDialog

class QrCodeManualFragment : Fragment() {
    /**
     * Null until onCreateView builds it; the methods below dereference it with !!, so they must
     * not run before that.
     */
    var binding: QrCodeManualBinding? = null
    /**
     * Shadows Fragment.getContext(). It is assigned in onCreateView, and onViewCreated and the
     * other methods read it afterwards.
     */
    private lateinit var context: Context
    val viewModel: HomeViewModel by activityViewModels()
    /**
     * Exposed as a plain field for Java callers. It is read from preferences in onViewCreated and
     * passed with each submission.
     */
    @JvmField
    var offline = false
    var dialog: ConfirmDialog? = null
    var invoiceNumber = ""
    var invoiceDate = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so layout parameters on the XML root are not resolved against a
        // container.
        val view = layoutInflater.inflate(R.layout.qr_code_manual, null, false)

        // Every required view is looked up in turn; the id of the first missing one is reported.
        var id = R.id.qr_code_manual_submit_button
        // Each `?: return@lookup` leaves this block with `id` still naming the view just searched
        // for. For example, a missing cl_inv_date_picker ends here with id equal to it, and the
        // throw below reports that name.
        run lookup@{
            val submitButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup
            id = R.id.cl_inv_date_picker
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup
            id = R.id.qr_code_manual_invoice_number_input
            val invoiceNumberInput = ViewBindings.findChildViewById<EditText>(view, id) ?: return@lookup
            id = R.id.qr_code_manual_invoice_date_input
            val invoiceDateInput = ViewBindings.findChildViewById<EditText>(view, id) ?: return@lookup
            id = R.id.qr_code_manual_random_number_input
            val randomNumberInput = ViewBindings.findChildViewById<EditText>(view, id) ?: return@lookup
            // These views must exist in the layout but are not kept in the binding.
            id = R.id.qr_code_manual_extra_7639
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.lin_qr_code_manual_invoice_number_input
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup
            id = R.id.textView2
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.qr_code_manual_tv_date_input_error
            val tvDateInputError = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.qr_code_manual_invoice_date_text
            val invoiceDateText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.qr_code_manual_date_hint
            val dateHint = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.qr_code_manual_extra_9040
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.qr_code_manual_tv_inv_num_error
            val tvInvNumError = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.qr_code_manual_faq_link
            val faqLink = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.tv_random_num_error
            val tvRandomNumError = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.txt_qr_code_manual_invoice_number
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.txt_qr_code_manual_random_number
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.v_date_picker_line
            val dateInputBackground = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup

            // The `as ScrollView` cast throws ClassCastException if the layout root is a different
            // type.
            binding = QrCodeManualBinding(
                view as ScrollView,
                submitButton,
                layout,
                invoiceNumberInput,
                invoiceDateInput,
                randomNumberInput,
                tvDateInputError,
                invoiceDateText,
                dateHint,
                tvInvNumError,
                faqLink,
                tvRandomNumError,
                dateInputBackground
            )
            // requireContext() throws if the fragment is not attached. The field is set before the
            // isAdded check, so it is assigned on both return paths.
            context = getContext() ?: requireContext()

            // When not added, the root is returned with the binding built but with no listeners or
            // watchers attached.
            if (!isAdded) {
                return binding!!.root
            }
            val binding = binding!!

            // Underlines the FAQ text by setting the flag on its Paint directly.
            binding.faqLink.paint?.isUnderlineText = true
            binding.faqLink.setOnClickListener(FaqClickListener(this, 0))
            binding.submitButton.setOnClickListener(ManualSubmitClickListener(binding, this))
            binding.layout.setOnClickListener(HomeClickListener(this, 0))

            binding.invoiceNumberInput.addTextChangedListener(
                InvoiceNumberTextWatcher(binding.invoiceNumberInput, binding)
            )
            binding.invoiceDateInput.addTextChangedListener(
                InvoiceNumberWatcher(binding.invoiceDateInput, binding)
            )
            binding.randomNumberInput.addTextChangedListener(
                RandomNumberErrorWatcher(binding.randomNumberInput, binding)
            )

            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        offline = AppPrefs.isOfflineMode(context)

        // Observing with viewLifecycleOwner ties each subscription to this view, so the observers
        // go away when the view is destroyed and are attached again on recreation.
        viewModel.errorResult.observe(viewLifecycleOwner, Observer(ManualInputErrorHandler(this, viewModel)))
        viewModel.manualInputInfo.observe(viewLifecycleOwner, Observer(ManualInputResultHandler(this, 0)))
        viewModel.winningResult.observe(viewLifecycleOwner, Observer(HomeResultHandler(0, this, viewModel)))
        viewModel.isSubmitting.observe(viewLifecycleOwner, Observer(ShowLoadingDialogAction(this, viewModel)))
    }

    /**
     * Used as the button action of the error dialog in showResult. Its onConfirmed is empty, so
     * pressing OK starts no further work here.
     */
    class ConfirmAction : ClickAction() {
        override fun onConfirmed() {
            // nothing to do when confirmed
        }
    }

    fun showResult() {
        val winningInfo = viewModel.winningResult.value?.winningInfo

        // Three outcomes. An empty prize_amt gives the not-won toast. A non-empty prize_amt opens
        // WinningDialog. A null winningInfo or null prize_amt falls through to the error dialog.
        if (winningInfo?.prize_amt?.isEmpty() == true) {
            context.showCheckToast(context.getString(R.string.result_not_win), null, "", 1)
        }
        else if (winningInfo?.prize_amt != null) {
            // This branch runs only when prize_amt is non-null, which also means winningInfo is
            // non-null, so the !! holds.
            WinningDialog(context, listOf(winningInfo!!)).show()
        }
        else {
            val dialog = TwoButtonDialog(context)
            dialog.setTitle(context.getString(R.string.error_result_title))
            dialog.messageView.text = context.getString(R.string.error_result_desc)
            dialog.setNegativeButton(context.getString(R.string.action_ok), ConfirmAction())
            dialog.show()
        }
    }

    /**
     * invoiceNumber and invoiceDate come from the fragment's fields, not from the input views.
     * Only the random number is read from its EditText at call time. `retry` is passed through to
     * the view model unchanged.
     */
    fun submitInput(retry: Boolean) {
        val randomNumber = binding!!.randomNumberInput.text.toString()

        viewModel.qrCodeInvoiceManualInput(
            context,
            invoiceNumber,
            randomNumber,
            invoiceDate,
            offline,
            retry
        )
    }

    /**
     * Only marks errors and never clears them; clearInputs restores the default tint and hides the
     * date error. Each check stands alone, so several fields can turn red at once.
     */
    fun validateInputs() {
        with(binding!!) {
            with(invoiceDateText) {
                // The date check uses the invoiceDateText label rather than the date EditText. An
                // empty label turns the picker underline red and shows the date error.
                if (text.isEmpty()) {
                    dateInputBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.red_colors))
                    tvDateInputError.visibility = View.VISIBLE
                }
            }
            with(invoiceNumberInput) {
                // An invoice number shorter than 2 characters tints both the number and date
                // inputs red and shows tvInvNumError. Those two inputs share one error label.
                if (text.length < 2) {
                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.red_colors)
                    tvInvNumError.visibility = View.VISIBLE
                    invoiceDateInput.backgroundTintList = android.content.res.ColorStateList.valueOf(invoiceDateInput.context.getColor(R.color.red_colors))
                }
            }
            with(invoiceDateInput) {
                // A date input shorter than 8 characters, for example "2024011" with 7, does the
                // same: it tints both inputs red and shows the shared tvInvNumError.
                if (text.length < 8) {
                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.red_colors)
                    tvInvNumError.visibility = View.VISIBLE
                    invoiceNumberInput.backgroundTintList = android.content.res.ColorStateList.valueOf(invoiceNumberInput.context.getColor(R.color.red_colors))
                }
            }
            with(randomNumberInput) {
                // A random number under 4 characters, for example "123", tints its input red and
                // shows tvRandomNumError.
                if (text.length < 4) {
                    this.backgroundTintList = android.content.res.ColorStateList.valueOf(this.context.getColor(R.color.red_colors))
                    tvRandomNumError.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Empties the date label and all three inputs and resets their tint to the my_account_asset
     * colour. It also hides the date error and brings back the date hint.
     */
    fun clearInputs() {
        with(binding!!) {
            invoiceDateText.text = ""
            tvDateInputError.visibility = View.GONE
            dateInputBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.my_account_asset))
            dateHint.visibility = View.VISIBLE
            invoiceNumberInput.run {
                // setText fires the text watchers attached in onCreateView, so they run once with
                // empty text for each field.
                setText("")
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.my_account_asset)
            }
            invoiceDateInput.run {
                setText("")
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.my_account_asset)
            }
            randomNumberInput.run {
                setText("")
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.my_account_asset)
            }
        }
    }
}
