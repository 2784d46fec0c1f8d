/*
 * Handles the confirm result from the username and email edit dialogs on a ProfilePageFragment.
 * The three bundle fields default to "", so missing keys compare as equal. A username is sent only
 * when it changed, but its dialog closes either way. An email closes its dialog when unchanged,
 * and is saved and closed when valid. When it is invalid, the dialog stays open with an error
 * hint. Other dialog types are ignored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dismissDialogByTag
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isValidEmail

class ProfileDialogResultListener(
    val fragment: ProfilePageFragment
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fun showErrorHint(dialogType: String?, oldInput: String?, confirm: String?) {
            when (dialogType) {
                "DIALOG_TYPE_USERNAME" -> {
                    // For example, old "abc" and confirm "abc" skip editUsername and only close
                    // the dialog.
                    if (oldInput != confirm) {
                        fragment.viewModel.editUsername(confirm!!)
                    }
                    fragment.dismissDialogByTag("change-username-dialog")
                }
                "DIALOG_TYPE_EMAIL" -> {
                    if (oldInput == confirm) {
                        fragment.dismissDialogByTag("edit-email-dialog")
                    } else if (confirm!!.isValidEmail()) {
                        fragment.viewModel.editEmail(confirm)
                        fragment.dismissDialogByTag("edit-email-dialog")
                    } else {
                        //hint the error rule.

                        fragment.editEmailDialog?.let {
                            val hint = fragment.getString(R.string.context_common_email_expect_hint)
                            it.binding!!.tvErrorMsg.setText(hint).let { _ ->
                                it.binding!!.tvErrorMsg.visibility = View.VISIBLE
                                // The notice is hidden so that the error message takes its place.
                                it.binding!!.tvNotice.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        val dialogType = result.getString("DIALOG_TYPE", "")
        val resultOldInput = result.getString("ON_CONFIRM_OLD_INPUT", "")
        val resultOrder = result.getString("ON_CONFIRM_INPUT", "")
        showErrorHint(dialogType, resultOldInput, resultOrder)
    }
}
