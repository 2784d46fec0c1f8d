/*
 * Clears the random-code error state on any edit of the watched field.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.databinding.QrCodeManualBinding
import galdenia.mtel.loyalty.R

class RandomNumberErrorWatcher(
    private val invoiceNumberInput: EditText,
    private val binding: QrCodeManualBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Unlike InvoiceNumberWatcher, there is no length check, so even deleting down to empty
        // text clears the error.
        invoiceNumberInput.backgroundTintList = android.content.res.ColorStateList.valueOf(invoiceNumberInput.context.getColor(R.color.picker_text))
        binding.tvRandomNumError.visibility = View.GONE
    }
}
