/*
 * Click handler whose kind picks the action: 0 dismisses a BarcodeAppealReasonBottomSheet, and any
 * other value pops the back stack of an InvoiceWinningTutorialDialog's navController.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvoiceWinningTutorialDialog
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetClickListener(private val owner: BottomSheetDialogFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The argument is ignored. An owner of the wrong type for its kind throws
        // ClassCastException.
        when (kind) {
            0 -> { val sheet = owner as BarcodeAppealReasonBottomSheet; sheet.dismiss()  }
            else -> { val dialog = owner as InvoiceWinningTutorialDialog; dialog.navController.popBackStack() }
        }
        return Unit
    }
}
