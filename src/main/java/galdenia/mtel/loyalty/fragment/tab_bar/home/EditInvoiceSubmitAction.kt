/*
 * Runs when the edit-invoice confirmation is accepted. It reads the fragment's form fields, sends
 * an edit request through the fragment's view model, choosing the request by invoiceType, and then
 * dismisses the dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

internal class EditInvoiceSubmitAction(
    private val fragment: EditInvoiceFragment,
    private val dialog: ConfirmDialog
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val binding = fragment.binding
        // Type 0 sends a QR-code edit and type 1 a traditional edit; any other type sends nothing,
        // but the dialog is still dismissed.
        when (fragment.invoiceType) {
            0 -> {
                // The invoice number is prefix plus number, so prefix AB and number 12345678 give
                // AB12345678. A missing invoiceInfo falls back to id 0.
                viewModel.value.editQrCodeInvoice(
                    fragment.invoiceInfo?.invId ?: 0L,
                    "" + binding.prefixInput.text + binding.numberInput.text,
                    fragment.dateText,
                    binding.randomNumberInput.text.toString(),
                    true
                )
            }
            1 -> {
                val amountText = binding.amountInput.text.toString()
                // An empty amount field becomes 0; toLong throws on text that is not a whole
                // number.
                val amount = if (amountText.isEmpty()) 0L else amountText.toLong()
                viewModel.value.editTraditionInvoice(
                    fragment.invoiceInfo?.invId ?: 0L,
                    "" + binding.prefixInput.text + binding.numberInput.text,
                    fragment.dateText,
                    binding.commentInput.text.toString().let { if (it.isEmpty()) "" else it},
                    amount,
                    true
                )
            }
            else -> {}
        }
        dialog.dismiss()
    }
}
