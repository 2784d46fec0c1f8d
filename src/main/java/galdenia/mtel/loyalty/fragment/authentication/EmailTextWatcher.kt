/*
 * Copies the email field into the view model's personal-info state after each edit and then
 * validates it. An invalid address shows an error through the fragment, and a valid one hides the
 * error label.
 */
package galdenia.mtel.loyalty.fragment.authentication

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.PersonalInfoBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isValidEmail
import kotlinx.coroutines.flow.update

internal class EmailTextWatcher(
    private val fragment: PersonalInfoFragment,
    private val binding: PersonalInfoBinding
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.authViewModel
        // The text comes from the fragment's current binding, not from s; with no binding it is
        // empty, and that empty string is stored.
        val input = fragment.binding?.edtEmail?.text?.toString() ?: ""
        viewModel.personalInfoState.update { it.copy(email = input) }
        val email = fragment.binding?.edtEmail?.text?.toString() ?: ""
        if (!email.isValidEmail()) {
            // Showing the error goes through the fragment, while hiding it uses this watcher's own
            // binding.
            fragment.showError(fragment.getString(R.string.vertification_text_email_error))
        } else {
            binding.tvEmailErrorMsg.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

}
