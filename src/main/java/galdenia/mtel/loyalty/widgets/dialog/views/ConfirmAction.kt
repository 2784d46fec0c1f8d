package galdenia.mtel.loyalty.widgets.dialog.views

import android.view.View

/**
 * What the confirm button of GetEggsDialog runs after the dialog has closed.
 */
class ConfirmAction(val listener: View.OnClickListener) {
    fun run(view: View) = listener.onClick(view)
}
