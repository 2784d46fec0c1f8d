package listener

/**
 * Told when the user closes a dialog without confirming it.
 */
interface DialogDismissListener {
    fun onDismiss()
}
