/*
 * Clears the invoice-number error on the manual invoice form once the prefix field holds exactly 2
 * characters and the number field exactly 8. Both fields return to light grey and the error text
 * is hidden. Unlike the edit-form watchers, it does not touch a submit button.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.databinding.ManualInvoiceBinding
import galdenia.mtel.loyalty.R

class ViewBindingFirstPartWatcher (val binding :ManualInvoiceBinding, val input: EditText ) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {    }

    override fun afterTextChanged(s: Editable?) {
        if (s?.length == 2) {
            if (binding.etInvNumber.text.length == 8) {
                input.backgroundTintList = android.content.res.ColorStateList.valueOf(input.context.getColor(R.color.colorLightGrey))
                binding.etInvNumber.backgroundTintList = android.content.res.ColorStateList.valueOf(binding.etInvNumber.context.getColor(R.color.colorLightGrey))
                binding.tvInvNumError.visibility = View.GONE
            }
        }
    }
}
