package app.popup

/**
 * Auto-dismiss of an overlay toast, posted when it is shown and removed when it is dismissed first.
 */
class DismissTask(private val overlayToast: OverlayToast) : Runnable {
    override fun run() {
        overlayToast.dismiss()
    }
}
