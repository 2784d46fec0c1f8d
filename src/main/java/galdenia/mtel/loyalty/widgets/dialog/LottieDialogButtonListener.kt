package galdenia.mtel.loyalty.widgets.dialog

import listeners.ActionListener

/**
 * OK button of the notice pages: the notices have been read, so the dialog closes.
 */
class LottieDialogButtonListener(val dialog: DescriptionDialog) : ActionListener {
    override fun onAction() {
        dialog.dismiss()
    }
}
