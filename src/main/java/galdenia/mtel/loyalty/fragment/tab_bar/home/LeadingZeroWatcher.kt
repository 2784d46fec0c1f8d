/*
 * Stops an EditText from holding a single leading zero.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class LeadingZeroWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        s?.toString()?.run {
            // Only text that is exactly "0" is cleared; "05" or "10" stays.
            if (length == 1 && this == "0") {
                // The watcher is detached while setText runs so that clearing the text does not
                // call afterTextChanged again, and it is reattached afterwards.
                editText.removeTextChangedListener(this@LeadingZeroWatcher)
                editText.setText("")
                editText.setSelection(0)
                editText.addTextChangedListener(this@LeadingZeroWatcher)
            }
        }
    }
}
