package overlay

import android.view.View

/** Hides the barcode corner marks once no new detection has arrived. */
class HideOverlayRunnable(private val overlay: ScanOverlayView) : Runnable {
    override fun run() {
        overlay.hasResult = false
        overlay.visibility = View.GONE
    }
}
