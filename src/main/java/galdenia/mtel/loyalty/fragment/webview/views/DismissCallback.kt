package galdenia.mtel.loyalty.fragment.webview.views

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener

// Dialog action that does nothing when pressed.
class DismissCallback() : ActionClickListener() {
    /**
     * Overrides onConfirmed with no work, so confirming triggers no side effect.
     */
    override fun onConfirmed() {
    }
}
