/*
 * The dialog acts as its own TextWatcher. show() attaches it to binding.input after the base
 * dialog is shown, and dismiss() detaches it. In between, onTextChanged rewrites each non-empty
 * change in upper case and switches submitButton on or off. binding must be set before show(), or
 * no watcher is attached.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.databinding.EditTextBinding
import galdenia.mtel.loyalty.fragment.tab_bar.more.ResendInviteAction
import java.util.Locale

/**
 * Forces the input field to upper case as the user types, and enables submit only while the field
 * holds text.
 */
class UpperCaseInputDialog constructor(context: Context, isStatusBarTransparency: Boolean) :
    BaseDialog(context, isStatusBarTransparency),
    TextWatcher {

    var binding: EditTextBinding? = null
    @JvmField
    var moreFragment: ResendInviteAction? = null

    override fun dismiss() {
        super.dismiss()
        // Removing the watcher keeps it from staying on the input after the dialog closes, and it
        // is added again on the next show().
        binding?.input?.removeTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding?.run {
            s?.let {
                // A null input field ends onTextChanged with no change to the button.
                val input: EditText = this.input ?: return
                if (!it.isNullOrEmpty()) {
                    // Detach while rewriting the text so the change does not re-enter this callback
                    input.removeTextChangedListener(this@UpperCaseInputDialog)
                    submitButton?.isEnabled = true
                    // Locale.ROOT makes case mapping independent of the device language, so "ab1"
                    // becomes "AB1" on every device.
                    input.setText(it.toString().uppercase(Locale.ROOT))
                    // setText resets the cursor, so it is moved back to the end and typing carries
                    // on after the last character.
                    input.setSelection(input.text.length)
                    input.addTextChangedListener(this@UpperCaseInputDialog)
                } else {
                    // An empty field disables submit again.
                    submitButton?.isEnabled = false
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun show() {
        super.show()
        binding?.input?.addTextChangedListener(this)
    }
}
