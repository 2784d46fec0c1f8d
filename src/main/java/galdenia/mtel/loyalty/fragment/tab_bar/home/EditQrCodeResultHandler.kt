/*
 * Handles the outcome of a QR-code invoice edit, delivered as a result paired with a message. When
 * a result is present, it posts a LongValueHolder on the default EventBus and finishes the
 * activity. Otherwise it shows the message, disables submit and clears the view model's error.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import app.invoice.LongValueHolder
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailViewModel
import galdenia.mtel.loyalty.model.edit_invoice.EditQrCodeInvResult

internal class EditQrCodeResultHandler(
    private val viewModel: InvoiceDetailViewModel,
    private val fragment: EditInvoiceFragment
) : (Pair<EditQrCodeInvResult?, String?>) -> Unit {
    override fun invoke(payload: Pair<EditQrCodeInvResult?, String?>) {
        val result = payload.first
        if (result != null) {
            val invId = fragment.invoiceInfo?.invId
            // Null is posted when isSameInvId matches the edited invoice's id; otherwise the
            // result's own id is posted.
            val targetInvId = if (result.isSameInvId(invId)) null
            else result.invId
            org.greenrobot.eventbus.EventBus.getDefault().post(LongValueHolder(targetInvId))
            val activity = fragment.activity
            if (activity != null) {
                activity.finish()
                return
            }
            // Without an activity to finish, the error state below is shown
        }
        val binding = fragment.binding
        val tvError = binding.tvSaveError
        tvError.visibility = View.VISIBLE
        // A null message is shown as empty text.
        tvError.text = payload.second ?: ""
        binding.submitButton.isEnabled = false
        viewModel.clearError()
    }
}
