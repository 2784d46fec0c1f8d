/*
 * Configures a bottom sheet when its dialog is shown. It looks up the Material bottom-sheet
 * container, sizes it from the fragment's height ratio, applies the background drawable, turns off
 * dragging and can expand it. If the container cannot be found, the sheet keeps its default
 * settings.
 */
package app.barcodedialog

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import galdenia.mtel.loyalty.R

class SheetShowListener(val dialog: BaseBottomSheetFragment<*>.SheetDialog, val fragment: BaseBottomSheetFragment<*>) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val bottomSheetView = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheetView == null) {
            return
        }
        // This behavior is only changed at the end, after the height and background are applied.
        val behavior = BottomSheetBehavior.from(bottomSheetView)
        val heightRatio = fragment.heightRatio
        if (heightRatio != null) {
            val floatVal = heightRatio.toFloat()
            val parent = bottomSheetView.getParent() as? View
            // Prefer the parent's measured height, falling back to the screen height.
            val screenHeight: Int
            if (parent != null) {
                val h = parent.getHeight()
                screenHeight = if (h > 0) h else fragment.resources.displayMetrics.heightPixels
            } else {
                screenHeight = fragment.resources.displayMetrics.heightPixels
            }
            val layoutParams = bottomSheetView.getLayoutParams()
            // The ratio is clamped to 0..1 before scaling. For example, 0.95 × 1600 px gives 1520
            // px, and a ratio of 1.3 would give the full 1600 px.
            layoutParams.height = (floatVal.coerceIn(0.0f, 1.0f) * screenHeight).toInt()
            bottomSheetView.setLayoutParams(layoutParams)
        }
        val backgroundRes = fragment.backgroundRes
        if (backgroundRes != null) {
            bottomSheetView.setBackground(fragment.requireContext().getDrawable(backgroundRes))
        }
        // With dragging off, the user can neither swipe the sheet closed nor resize it.
        behavior.isDraggable = false
        if (fragment.expandOnShow) {
            // Expanding right away opens the sheet at its full set height instead of the collapsed
            // peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
