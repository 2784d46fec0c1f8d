/*
 * Prefix-field counterpart of the number-field check: when the prefix reaches exactly 2 characters
 * while the number field holds exactly 8, it turns both fields light grey, hides the number and
 * save errors and enables submit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.databinding.EditInvoiceBinding
import galdenia.mtel.loyalty.R

class ForwardFieldWatcher (val input: EditText, val form: EditInvoiceBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Only exact lengths count: a 2-character prefix with a 7-character number leaves the
        // error state untouched.
        if (s?.length == 2) {
            if (form.numberInput.text.length == 8) {
                input.backgroundTintList = android.content.res.ColorStateList.valueOf(input.context.getColor(R.color.colorLightGrey))
                form.tvInvNumError.visibility = View.GONE
                form.submitButton.isEnabled = true
                form.tvSaveError.visibility = View.GONE
                form.numberInput.backgroundTintList = android.content.res.ColorStateList.valueOf(form.numberInput.context.getColor(R.color.colorLightGrey))
            }
        }
    }
}
