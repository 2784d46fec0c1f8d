/*
 * Clears the invoice number error on the manual QR-code form once the input looks complete. It
 * acts only when the watched field holds exactly 2 characters and etInvoiceNumber holds exactly 8.
 * In that case both fields get the n400 tint back and tvInvNumError is hidden.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.databinding.QrCodeManualBinding
import galdenia.mtel.loyalty.R

internal class InvoiceNumberTextWatcher(
    private val editText: EditText,
    private val binding: QrCodeManualBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val length = s?.length
        // For example, AB with 12345678 clears the error, while A or ABC leaves it. No length
        // shows the error here.
        if (length != null && length == 2) {
            if (binding.etInvoiceNumber.text.length == 8) {
                editText.backgroundTintList = android.content.res.ColorStateList.valueOf(editText.context.getColor(R.color.n400))
                binding.etInvoiceNumber.backgroundTintList = android.content.res.ColorStateList.valueOf(binding.etInvoiceNumber.context.getColor(R.color.n400))
                binding.tvInvNumError.visibility = View.GONE
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
