package galdenia.mtel.loyalty.method.api

import galdenia.mtel.loyalty.widgets.dialog.ClickAction

/** The dialog closes itself on confirm; nothing else happens. */
class CloseDialogAction : ClickAction() {
    override fun onConfirmed() {
    }
}
