/*
 * Clears the invoice-number error state once the 8-character number field and the 2-character
 * prefix field are both exactly full. It resets both fields' tint to light grey, hides the number
 * and save errors, and enables submit. It only clears state; it never shows an error or disables
 * submit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.databinding.EditInvoiceBinding
import galdenia.mtel.loyalty.R

class BackwardFieldWatcher (val input: EditText, val form: EditInvoiceBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s?.length == 8) {
            if (form.prefixInput.text.length == 2) {
                input.backgroundTintList = android.content.res.ColorStateList.valueOf(input.context.getColor(R.color.colorLightGrey))
                form.tvInvNumError.visibility = View.GONE
                form.submitButton.isEnabled = true
                form.tvSaveError.visibility = View.GONE
                form.prefixInput.backgroundTintList = android.content.res.ColorStateList.valueOf(form.prefixInput.context.getColor(R.color.colorLightGrey))
            }
        }
    }
}
