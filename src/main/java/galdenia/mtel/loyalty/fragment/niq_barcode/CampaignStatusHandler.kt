/*
 * Reacts to a GetPNCampaignStatus value for NIQNotYetExploreFragment. It either navigates to the
 * barcode login screen or shows a failure MessageDialog, then clears the view model's
 * pnCampaignStatus. A null value does nothing.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.navigation.fragment.NavHostFragment
import app.barcodedialog.MessageDialog
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.carrier.DialogClickListener
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.model.niq_barcode.GetPNCampaignStatus

class CampaignStatusHandler(
    val fragment: NIQNotYetExploreFragment,
    val viewModel: NIQBarcodeViewModel
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val status = o as GetPNCampaignStatus?
        if (status != null) {
            val statusCode = status.status
            // Example: status 0 with isEnabled true goes to login. Status 1, or isEnabled false,
            // falls through to the failure dialog.
            if (statusCode != 1 && status.isEnabled) {
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_NIQNotYetExploreFragment_to_NIQBarcodeLoginFragment, null, null)
            } else {
                val context = fragment.context
                // Skipped when the fragment has no context or already holds a dialog, so no second
                // dialog is created while one is stored.
                if (context != null && fragment.messageDialog == null) {
                    val messageDialog = MessageDialog(context)
                    messageDialog.setImage(R.drawable.dialog_banner2)
                    messageDialog.setTitle(fragment.getString(R.string.openBarcodeFailDialogTitle))
                    messageDialog.setDescription(fragment.getString(R.string.openBarcodeUnable))
                    messageDialog.setSecondaryButton(
                        fragment.getString(R.string.openBarcodeFailDialogCloseButton),
                        DialogClickListener(fragment, 1)
                    )
                    messageDialog.setOnDismissListener(NotYetExploreCloseListener(fragment))
                    messageDialog.interactive = false
                    // Stored before show so the guard above sees it on any later call.
                    fragment.messageDialog = messageDialog
                    messageDialog.show()
                }
            }
            // Runs after either branch and marks the status consumed. A null passed in later is
            // ignored by the check at the top.
            viewModel.pnCampaignStatus.value = null
        }
        return Unit
    }
}
