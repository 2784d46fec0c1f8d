/*
 * Clears the random-number error on any edit, whatever the new text is. It resets the field's
 * tint, hides the random-number and save errors, and re-enables submit, without checking the text
 * or its length.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.databinding.EditInvoiceBinding
import galdenia.mtel.loyalty.R

class RandomNumberWatcher (val input: EditText, val form: EditInvoiceBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        input.backgroundTintList = android.content.res.ColorStateList.valueOf(input.context.getColor(R.color.colorLightGrey))
        form.tvRandomNumError.visibility = View.GONE
        form.submitButton.isEnabled = true
        form.tvSaveError.visibility = View.GONE
    }
}
