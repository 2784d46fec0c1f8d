/*
 * Handles the confirm button of an EditTextDialogFragment. For the two barcode input dialog types
 * it checks the typed length against ALLOWED_CODES and marks the field and notice when the check
 * fails. When the input passes, or for any other dialog type, it hides the keyboard and posts an
 * ON_CONFIRM_CLICK fragment result with the type, the input and the old value.
 */
package app.barcodedialog

import android.view.View
import androidx.core.os.bundleOf
import app.databinding.NoticeBindings
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.common.CommonUtils

class ConfirmClickListener(
    val fragment: EditTextDialogFragment,
    val binding: NoticeBindings
) : (View) -> Unit {

    override fun invoke(view: View) {
        var isEditable = true
        val allowedLengths = EditTextDialogFragment.ALLOWED_CODES
        if (fragment.dialogType == "DIALOG_SCAN_BARCODE_EDIT" || fragment.dialogType == "DIALOG_HAND_INPUT_BARCODE") {
            val etInput = binding.etInput
            // An empty field fails even if ALLOWED_CODES contains 0, and the notice text then
            // picks the empty message over the wrong-length one.
            isEditable = etInput.text.length > 0 && etInput.text.length in allowedLengths
            etInput.setBackgroundResource(
                if (isEditable) R.drawable.shape_bg_et_gray
                else R.drawable.shape_bg_et_gray_error
            )
            val tvNotice = binding.tvNotice
            tvNotice.visibility = if (isEditable) View.GONE else View.VISIBLE
            tvNotice.text = fragment.getString(
                if (etInput.text.length == 0) R.string.niq_barcode_input_barcode_empty
                else R.string.niq_barcode_input_barcode_wrong_length
            )
        }
        if (isEditable) {
            CommonUtils.hideKeyboard(fragment.context, view.windowToken)
            fragment.parentFragmentManager.setFragmentResult(
                "ON_CONFIRM_CLICK",
                bundleOf(
                    "DIALOG_TYPE" to fragment.dialogType,
                    "ON_CONFIRM_INPUT" to binding.etInput.text.toString(),
                    "ON_CONFIRM_OLD_INPUT" to fragment.oldString
                )
            )
        }
    }

}
