/*
 * Passes a non-null exception from an invoice send to handleSendException with its invoice data,
 * and does nothing when the exception is null.
 */
package galdenia.mtel.loyalty.einvoicesync

import android.content.Context
import galdenia.mtel.loyalty.model.einvoicesync.UploadEInvoiceData

internal suspend fun EInvoiceSyncRepository.handleFetchedSendException(
    context: Context,
    exception: Exception?,
    invoiceData: UploadEInvoiceData
) {
    if (exception != null) {
        handleSendException(exception, invoiceData)
    }
}
