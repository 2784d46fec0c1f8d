/*
 * Number-field counterpart: when the number field holds exactly 8 characters and the prefix
 * exactly 2, both fields turn light grey and the invoice-number error is hidden. Any other length
 * combination leaves the state as it was, and nothing here shows an error.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.databinding.ManualInvoiceBinding
import galdenia.mtel.loyalty.R

class ViewBindingSecondPartWatcher (val binding :ManualInvoiceBinding, val input: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {    }

    override fun afterTextChanged(s: Editable?) {
        if (s?.length == 8) {
            if (binding.etInvPrefix.text.length == 2) {
                input.backgroundTintList = android.content.res.ColorStateList.valueOf(input.context.getColor(R.color.colorLightGrey))
                binding.etInvPrefix.backgroundTintList = android.content.res.ColorStateList.valueOf(binding.etInvPrefix.context.getColor(R.color.colorLightGrey))
                binding.tvInvNumError.visibility = View.GONE
            }
        }
    }
}
