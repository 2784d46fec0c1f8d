package galdenia.mtel.loyalty.widgets.dialog.views

import android.view.View

/**
 * What a dialog's confirm button does, run after the dialog has closed.
 */
class ConfirmAction(private val listener: View.OnClickListener) {
    fun run(view: View) {
        listener.onClick(view)
    }
}
