package app.popup

/**
 * Default back-key action of an overlay toast: closes the overlay now showing.
 */
class DefaultCancelAction : () -> Unit {
    override fun invoke() {
        OverlayToast.current?.dismiss()
    }
}
