/*
 * Runs when the tutorial's bottom sheet dialog is shown. It sets the sheet to 95% of its parent's
 * height, gives it the dialog background drawable, and locks it expanded with dragging turned off.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import galdenia.mtel.loyalty.R

class BottomSheetShowListener(val dialog: BottomSheetDialog, val fragment: InvoiceWinningTutorialDialog) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // The !! throws if the Material sheet container is missing; it is present once a
        // BottomSheetDialog is shown.
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)

        val parentView = bottomSheet.parent as? View
        // The parent can still report a height of 0 before layout, so the screen height from the
        // display metrics is used then.
        val parentHeight = if (parentView?.height != null && parentView.height > 0) {
            parentView.height
        } else {
            fragment.resources.displayMetrics.heightPixels
        }

        bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
            // A 2000 px parent gives a 1900 px sheet.
            height = (parentHeight * 0.95).toInt()
        }

        bottomSheet.background = fragment.requireContext().getDrawable(R.drawable.bg_bottom_dialog_solid)

        // With dragging off, a swipe down can't collapse or close the sheet.
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
