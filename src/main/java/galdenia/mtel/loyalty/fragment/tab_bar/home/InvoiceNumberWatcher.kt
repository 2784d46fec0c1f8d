/*
 * Clears the invoice-number error state as the user types into the number field of a QR code
 * manual form.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.databinding.QrCodeManualBinding
import galdenia.mtel.loyalty.R

class InvoiceNumberWatcher(
    private val invoiceNumberInput: EditText,
    private val binding: QrCodeManualBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Only an exact length of 8 for the number and 2 for the prefix clears the error. Any
        // other length leaves the current tint and error text as they are, so this watcher never
        // sets the error state itself.
        if (s != null && s.length == 8 && binding.invoicePrefixInput.text.length == 2) {
            invoiceNumberInput.backgroundTintList = android.content.res.ColorStateList.valueOf(invoiceNumberInput.context.getColor(R.color.picker_text))
            binding.invoicePrefixInput.backgroundTintList = android.content.res.ColorStateList.valueOf(binding.invoicePrefixInput.context.getColor(R.color.picker_text))
            binding.tvInvNumError.visibility = View.GONE
        }
    }
}
