package app.popup

import android.view.ViewTreeObserver
import app.databinding.CarrierPopupBinding

/**
 * Once the task list is laid out, caps its height at half the screen so the banner and the button
 * stay in view; the list scrolls beyond that. Runs once.
 */
class CarrierPwdStatus(private val binding: CarrierPopupBinding) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val list = binding.rvTask
        list.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val maxHeight = list.resources.displayMetrics.heightPixels / 2
        if (list.height > maxHeight) {
            list.layoutParams = list.layoutParams.apply { height = maxHeight }
        }
    }
}
