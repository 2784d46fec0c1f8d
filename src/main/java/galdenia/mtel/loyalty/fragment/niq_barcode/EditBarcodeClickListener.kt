/*
 * Holds two actions behind one callback, chosen by kind. Kind 0 opens a non-cancelable
 * EditTextDialogFragment on the scan step so the user can type the barcode, starting from the text
 * in barcodeInput. Any other kind treats the argument as a ClassSerialDescriptorBuilder and adds
 * two elements to it, taken from the owner and binding serializers.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import app.barcodedialog.EditTextDialogFragment
import app.databinding.FragmentNiqScanBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.common.InputTypeMode
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showDialogSafely
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class EditBarcodeClickListener(private val kind: Int, private val owner: Any, private val binding: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { val fragment = owner as NIQScanStepFragment; val niqScanBinding = binding as FragmentNiqScanBinding
                val currentEntry = niqScanBinding.barcodeInput.text.toString()
                val input_barcode = fragment.getString(R.string.niq_barcode_input_barcode)
                val input_barcode_true = fragment.getString(R.string.niq_barcode_input_barcode_empty)
                // Dashes are removed before the dialog is prefilled, so "4710-123-456789" becomes
                // "4710123456789", which is 13 digits and fits maxLength.
                val barcodeWithoutDashes = currentEntry.replace("-", "")
                val maxLength = 13
                val type = InputTypeMode.NUMBER
                val input_barcode_example = fragment.getString(R.string.niq_barcode_input_barcode_example)
                // This tag is passed as the dialog type and differs from the fragment tag
                // "edit-scan-barcode-dialog" used to show the dialog.
                val tag = "DIALOG_SCAN_BARCODE_EDIT"
                val myDialogFragment = EditTextDialogFragment.newInstance(
                    title = input_barcode,
                    notice = input_barcode_true,
                    oldString = barcodeWithoutDashes,
                    maxLength = maxLength,
                    inputTypeMode = type,
                    editDialogType = tag,
                    hintString = input_barcode_example
                )
                // Not cancelable, so a back press or a touch outside does not close it.
                myDialogFragment.isCancelable = false
                fragment.showDialogSafely(myDialogFragment, "edit-scan-barcode-dialog")
            }
            else -> {
                // Describes a map entry as its key and value elements.
                val builder = p1 as ClassSerialDescriptorBuilder
                // The order sets the indices: key is element 0 and value is element 1.
                builder.element("key", (owner as KSerializer<*>).descriptor)
                builder.element("value", (binding as KSerializer<*>).descriptor)
            }
        }
        return Unit
    }
}
