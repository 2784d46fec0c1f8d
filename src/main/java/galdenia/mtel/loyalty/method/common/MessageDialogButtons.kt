package galdenia.mtel.loyalty.method.common

import android.app.AlertDialog

/**
 * Lets a caller of CommonUtils' message dialogs add the confirm button; the action runs after the
 * dialog closes.
 */
class MessageDialogButtons(private val builder: AlertDialog.Builder) {
    fun setPositiveButton(text: String, action: () -> Unit) {
        builder.setPositiveButton(text) { dialog, _ ->
            dialog.dismiss()
            action()
        }
    }
}
