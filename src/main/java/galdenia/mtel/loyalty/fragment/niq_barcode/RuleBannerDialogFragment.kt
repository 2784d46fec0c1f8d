/*
 * The dialog is built in onCreateDialog: nine rule strings, joined as bullet lines under a title,
 * with one button that closes it.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import galdenia.mtel.loyalty.R

/**
 * Shows the rules of the barcode campaign (the same points as InstructionsPopup).
 */
class RuleBannerDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each rule becomes "• " plus its text, joined by newlines in list order, so rules A and B
        // give "• A\n• B" with no trailing newline.
        val rules = listOf(
            R.string.ne_barcode_rule1, R.string.ne_barcode_rule2, R.string.ne_barcode_rule3,
            R.string.ne_barcode_rule4, R.string.ne_barcode_rule5, R.string.ne_barcode_rule6,
            R.string.ne_barcode_rule7, R.string.ne_barcode_rule8, R.string.ne_barcode_rule9
        ).joinToString("\n") { "• " + getString(it) }
        // A null positive listener still lets AlertDialog close on tap.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.niq_barcode_banner_title)
            .setMessage(rules)
            .setPositiveButton(R.string.niq_barcode_banner_close_button, null)
            .create()
    }
}
