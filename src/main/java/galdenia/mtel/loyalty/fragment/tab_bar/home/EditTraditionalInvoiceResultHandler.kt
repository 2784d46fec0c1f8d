/*
 * Handles the outcome of a traditional invoice edit, delivered as a result paired with a message.
 * When a result is present, it posts a LongValueHolder on the default EventBus and finishes the
 * activity. Otherwise it shows the message in tvSaveError, disables submit and clears the view
 * model's error.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import app.invoice.LongValueHolder
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailViewModel
import galdenia.mtel.loyalty.model.edit_invoice.EditTraditionInvResult

internal class EditTraditionalInvoiceResultHandler(
    private val viewModel: InvoiceDetailViewModel,
    private val fragment: EditInvoiceFragment
) : (Pair<EditTraditionInvResult?, String?>) -> Unit {
    override fun invoke(payload: Pair<EditTraditionInvResult?, String?>) {
        val result = payload.first
        if (result != null) {
            val isSameId = result.isSameInvId(fragment.invoiceInfo?.invId)
            // Null is posted when the result keeps the edited invoice's id; otherwise the result's
            // own id is posted.
            val targetId =
                if (
                    !result.isSameInvId(fragment.invoiceInfo?.invId)
                ) result.invId
                else null
            org.greenrobot.eventbus.EventBus.getDefault().post(LongValueHolder(targetId))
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
        // Unlike the QR-code handler, the message is assigned as is, so a null message leaves the
        // view with no text.
        tvError.text = payload.second
        binding.submitButton.isEnabled = false
        viewModel.clearError()
    }
}
