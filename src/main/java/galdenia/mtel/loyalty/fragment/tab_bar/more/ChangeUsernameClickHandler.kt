/*
 * Opens a non-cancelable username edit dialog, limited to 10 characters and prefilled with the
 * current username. The tag lookup keeps more than one dialog from being shown at a time.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.view.View
import app.barcodedialog.EditTextDialogFragment
import galdenia.mtel.loyalty.R

class ChangeUsernameClickHandler(private val fragment: ProfilePageFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        // A null profile and a blank username both give an empty prefill.
        val username = fragment.viewModel.memberProfileFlow.value?.getUsername().orEmpty()
            .ifBlank { null } ?: ""
        // If a dialog with this tag already exists, repeated taps do nothing.
        if (fragment.childFragmentManager.findFragmentByTag("change-username-dialog") == null) {
            // The new dialog is kept in the fragment's editEmailDialog field, replacing any
            // earlier reference.
            fragment.editEmailDialog = EditTextDialogFragment.newInstance(
                title = fragment.getString(R.string.m_profile_username),
                hintString = fragment.getString(R.string.m_profile_username_hint),
                content = username,
                maxLength = 10,
                editDialogType = "DIALOG_TYPE_USERNAME"
            )
            fragment.editEmailDialog?.isCancelable = false
            fragment.editEmailDialog?.show(fragment.childFragmentManager, "change-username-dialog")
        }
    }

}
