/*
 * Edits an invoice handed in through the fragment arguments. onCreateView reads the invoice type
 * and the parcelable invoice; onViewCreated prefills the fields from it, shows only the fields of
 * that type, attaches the input watchers and click listeners, and observes the view model's
 * result, duplicate-flag and loading streams. validateInputs turns the error labels on or off and
 * enables submit only when every check passes. dateText keeps the date in dashed form for
 * submission, while dateDisplay shows it with slashes.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.EditInvoiceBinding
import base.BaseFragment
import galdenia.mtel.loyalty.fragment.carrier.CarrierOrInvoiceResultHandler
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailViewModel
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_invoice_detail.InvoiceDetailData
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

/**
 * 編輯發票（AnyActivity 28）：edit_inv_type 0 為電子發票（含隨機碼），1 為傳統發票（含金額、備註）。
 */
class EditInvoiceFragment : BaseFragment() {
    lateinit var binding: EditInvoiceBinding
    /**
     * Kept as a Lazy from viewModels(), so the fragment-scoped view model is created on the first
     * .value read in onViewCreated.
     */
    val viewModel: Lazy<InvoiceDetailViewModel> = viewModels()
    var invoiceType = 0
    var invoiceInfo: InvoiceDetailData? = null
    /** 送出用的日期，格式 yyyy-MM-dd */
    var dateText = ""
    @JvmField var context: FragmentActivity? = null
    @JvmField var loadingDialog: ConfirmDialog? = null
    @JvmField var errorDialog: ConfirmDialog? = null
    val activityContext: Context get() = requireActivity()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditInvoiceBinding.inflate(inflater, container, false)
        // With no arguments or no key this yields 0, so the screen falls back to the
        // electronic-invoice layout.
        invoiceType = arguments?.getInt("edit_inv_type") ?: 0
        // API 33 and later use the typed getParcelable overload; older versions use the untyped
        // one. A missing parcel leaves invoiceInfo null and the fields are not prefilled.
        invoiceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("invoice_info", InvoiceDetailData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("invoice_info")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel.value
        binding.run {
            invoiceInfo?.let {
                // The invoice number is split after two characters: "AB12345678" fills the prefix
                // with "AB" and the number with "12345678".
                prefixInput.setText(it.invNum.take(2))
                numberInput.setText(it.invNum.drop(2))
                randomNumberInput.setText(it.randomNumber)
                amountInput.setText(it.invAmt.toString())
                // yyyy-MM-dd is kept for submission, and the display shows yyyy/MM/dd.
                dateText = it.invDate
                dateDisplay.text = it.invDate.replace("-", "/")
            }
            // 傳統發票沒有隨機碼，電子發票沒有金額與備註
            randomNumberInput.visibility = if (invoiceType == 0) View.VISIBLE else View.GONE
            amountInput.visibility = if (invoiceType == 1) View.VISIBLE else View.GONE
            commentInput.visibility = if (invoiceType == 1) View.VISIBLE else View.GONE
            prefixInput.addTextChangedListener(ForwardFieldWatcher(prefixInput, this))
            numberInput.addTextChangedListener(BackwardFieldWatcher(numberInput, this))
            randomNumberInput.addTextChangedListener(RandomNumberWatcher(randomNumberInput, this))
            dateDisplay.setOnClickListener(PagerOrDateClickListener(this@EditInvoiceFragment, 0))
            submitButton.setOnClickListener(InvoiceSubmitListener(this@EditInvoiceFragment, 0))
        }
        // All four observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed and are added again when it is recreated.
        model.editQrCodeResultObservable.observe(viewLifecycleOwner, Observer(EditQrCodeResultHandler(model, this)))
        model.editTraditionResultObservable.observe(viewLifecycleOwner, Observer(EditTraditionalInvoiceResultHandler(model, this)))
        model.duplicateInvoiceFlagObservable.observe(viewLifecycleOwner, Observer(CarrierOrInvoiceResultHandler(this, model, 1)))
        model.loadingStateObservable.observe(viewLifecycleOwner, Observer(ViewStateHandler(this, 0)))
    }

    /** Shows the loading indicator while a request runs, as the view state does. */
    fun showLoadingDialog() {
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.loadingIndicator.show()
    }

    /** 顯示未填或格式不符欄位的錯誤提示 */
    fun validateInputs() {
        binding.run {
            val dateMissing = dateDisplay.text.isEmpty()
            tvDateInputError.visibility = if (dateMissing) View.VISIBLE else View.GONE
            // The prefix needs at least 2 characters and the number at least 8: "AB" with
            // "1234567" shows the number error.
            val numberInvalid = prefixInput.text.length < 2 || numberInput.text.length < 8
            tvInvNumError.visibility = if (numberInvalid) View.VISIBLE else View.GONE
            // Checked only for type 0 and has no error label of its own; a random number shorter
            // than 4 characters only disables submit.
            val randomInvalid = invoiceType == 0 && randomNumberInput.text.length < 4
            submitButton.isEnabled = !(dateMissing || numberInvalid || randomInvalid)
        }
    }
}
