/*
 * Watches an input dialog's text field. On each change it shows the current length in the dialog's
 * message view, and it enables the confirm button and gives it the enabled background only while
 * the field is non-empty. The cursor is shown only while the field has text.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import galdenia.mtel.loyalty.R

class InputTextWatcher(val editText: EditText, val dialog: InputDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The length is read from the EditText rather than from s, so it is the field's whole
        // content. For example, typing "ab" shows 2 and enables confirm.
        val len = editText.length()

        dialog.messageView.text = len.toString()
        val hasContent = len > 0
        dialog.confirmButton.apply {
            isEnabled = hasContent
            background = context.getDrawable(if (hasContent) R.drawable.dialog_textfield_enabled1 else R.drawable.shape_gray_round20)
        }
    }

    override fun afterTextChanged(s: Editable) {
        val hasInput = s.toString().isNotEmpty()
        editText.isCursorVisible = hasInput
    }
}
