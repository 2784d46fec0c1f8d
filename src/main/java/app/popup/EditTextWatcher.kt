/*
 * Reacts to each edit of an EditTextView's field, with all the work done in afterTextChanged. It
 * clears the error, updates the length counter, shows the cancel icon only while there is text,
 * and applies the digits pattern.
 */
package app.popup

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.widgets.EditTextView
import java.util.regex.Pattern

class EditTextWatcher(private val editView : EditTextView, private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        editView.setErrorMessage("")
        if (editView.getMaxLength() > 0) {
            // The counter is shown only when a positive maximum is set. For example, 3 characters
            // with a maximum of 10 gives 3/10.
            editView.binding.tvContentLength.text =
                "${s.toString().length}/${editView.getMaxLength()}"
        }

        if (editView.isCancelable()) {

            editText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (!s.isNullOrEmpty())
                    editView.resources.getDrawable(
                        R.drawable.icon_cancel, null
                    )
                else
                    null,
                null
            )
        }
        // Every match of the getDigits pattern is removed and the result trimmed. If that changes
        // the text, the new text is written back and the cursor moved to its end. The update
        // listener is notified only when nothing changed.
        if (editView.getDigits().isNotEmpty()) {
            val string =
                Pattern.compile(editView.getDigits())
                    .matcher(s)
                    .replaceAll("").trim()

            if (!s.toString().equals(string)) {
                editView.setContent(string)
                editView.setSelection(string.length)
            } else {
                editView.onTextUpdateListener?.onTextUpdate()
            }
        } else {
            editView.onTextUpdateListener?.onTextUpdate()
        }
    }
}
