/*
 * On click, the WinningDialog's whole window is captured through its drawing cache into a Bitmap
 * and stored on the dialog. Only a successful capture starts animateStage stage 1. Without a
 * window, the stored bitmap becomes null and no animation runs.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.graphics.Bitmap
import android.view.View

class ScreenshotClickListener(
    val dialog: WinningDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = this.dialog
        val bitmap: Bitmap?

        // 获取屏幕对象
        if (dialog.window != null) {
            val view = dialog.window!!.decorView.rootView

            // 允许当前窗口保存缓存信息
            view.isDrawingCacheEnabled = true

            bitmap = Bitmap.createBitmap(view.drawingCache)

            view.isDrawingCacheEnabled = false
        } else bitmap = null

        // This runs even when the bitmap is null, which clears any earlier capture.
        dialog.bitmap = bitmap
        if (bitmap != null) {
            val binding = dialog.layoutView
            dialog.animateStage(binding, 1)
        }
    }
}
