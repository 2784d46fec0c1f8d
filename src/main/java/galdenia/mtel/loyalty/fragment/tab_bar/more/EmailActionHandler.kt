/*
 * Turns the action tag that an email dialog sends back as a fragment result into work on a
 * ProfilePageFragment: resend verification, start the carrier apply flow, reopen the email editor,
 * or ask for confirmation before editing. The target is cast before the tag is read, so a target
 * of any other type throws ClassCastException even when the bundle has no tag. Each known tag ends
 * by dismissing the dialog tagged "unverified-email-dialog"; a missing or unknown tag does
 * nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dismissDialogByTag
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

/**
 * Routes action tags from the email dialogs to the profile page. The target must be a
 * ProfilePageFragment.
 */
class EmailActionHandler(
    val target: Any
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as ProfilePageFragment
        val result = bundle.getString("RESULT_KEY_ACTION_TAG")
        // The "" default means a bundle without OLD_EMAIL still gives a non-null empty string to
        // the edit-email paths below.
        val oldEmail = bundle.getString("OLD_EMAIL", "")

        result?.let {
            when (it) {
                "ACTION_UNVERIFIED_RESEND_EMAIL" -> {
                    fragment.viewModel.resendEmailVerification()
                    fragment.dismissDialogByTag("unverified-email-dialog")
                }
                "ACTION_VERIFIED_SYNC_EMAIL" -> {
                    // The verified, unfilled and unverified sync tags all take this same path.
                    fragment.onCarrierApplyClick()

                    fragment.dismissDialogByTag("unverified-email-dialog")
                }
                "ACTION_UNFILLED_SYNC_EMAIL" -> {
                    fragment.onCarrierApplyClick()

                    fragment.dismissDialogByTag("unverified-email-dialog")
                }
                "ACTION_UNFILLED_FILL_EMAIL" -> {
                    // Both fill tags open the edit-email dialog with the old address.
                    fragment.showEditEmailDialog(oldEmail!!)

                    fragment.dismissDialogByTag("unverified-email-dialog")
                }
                "ACTION_UNVERIFIED_SYNC_EMAIL" -> {
                    fragment.onCarrierApplyClick()

                    fragment.dismissDialogByTag("unverified-email-dialog")
                }
                "ACTION_UNVERIFIED_FILL_EMAIL" -> {
                    fragment.showEditEmailDialog(oldEmail!!)
                    fragment.dismissDialogByTag("unverified-email-dialog")
                }
                "ACTION_EDIT_EMAIL" -> {
                    // The cancel button only closes this confirm dialog; the OK button passes the
                    // fragment, the old email and the dialog itself to ConfirmDialogAction.
                    val mDialog = ConfirmDialog(fragment.requireContext())
                    mDialog.setTitle(fragment.getString(R.string.alert_edit_email_title))
                    mDialog.setContent(fragment.getString(R.string.alert_edit_email_message))
                    mDialog.setCancelButton(fragment.getString(R.string.context_common_cancel),
                        DialogDismissAction(
                            mDialog
                        ))
                    mDialog.setOkButton(fragment.getString(R.string.alert_edit_email_confirm_button),
                        ConfirmDialogAction(fragment, oldEmail, mDialog))
                    mDialog.show()

                    // The confirm dialog is already showing when the unverified dialog is
                    // dismissed.
                    fragment.dismissDialogByTag("unverified-email-dialog")
                }
            }

        }
    }
}
