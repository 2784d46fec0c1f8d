/*
 * Stops an input from holding just a single "0" by clearing it and putting the cursor back at the
 * start.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ZeroClearWatcher (val input: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s?.let {s2 ->
            if(s2.toString().length == 1 && s2.toString() == "0") {
                // The watcher is removed around setText so that clearing the text does not call
                // this afterTextChanged again.
                input.removeTextChangedListener(this)
                input.setText("")
                input.setSelection(0)
                input.addTextChangedListener(this)
            }
        }
    }
}
