/*
 * Switches the scan step to manual entry: it unbinds all camera use cases when a provider exists,
 * then shows the hand-input dialog in either case.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View

class CameraUnbindHandler(
    private val fragment: NIQScanStepFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val cameraProvider = fragment.cameraProvider
        if (cameraProvider != null) {
            cameraProvider.unbindAll()
        }

        fragment.showHandInputDialog()
    }
}
