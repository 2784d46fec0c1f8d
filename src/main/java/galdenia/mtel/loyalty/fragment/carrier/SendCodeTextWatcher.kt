/*
 * Enables the send-code screen's send button only while the watched text is non-empty. A null
 * Editable counts as empty, and the other two callbacks do nothing.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.text.Editable
import android.text.TextWatcher

class SendCodeTextWatcher(val fragment: CarrierApplySendCodeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.sendButton.isEnabled = !s?.toString().isNullOrEmpty()
    }
}
