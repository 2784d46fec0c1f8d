/*
 * On a click, logs a select-content analytics event with fixed category and label strings, then
 * has the camera step open the camera.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger

class CameraButtonClickHandler(
    private val fragment: NIQCameraStepFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        SelectContentLogger.logSelectContent("barcode收集活動", "點擊開啟相機")
        fragment.openCamera()
    }
}
