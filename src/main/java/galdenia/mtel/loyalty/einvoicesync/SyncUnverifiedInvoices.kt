package galdenia.mtel.loyalty.einvoicesync

import android.content.Context
import galdenia.mtel.loyalty.model.einvoicesync.FetchEInvInfo
import kotlinx.coroutines.coroutineScope

/**
 * Get the QR code invoices for the unverified invoices, if any, then upload the available ones
 */
internal suspend fun syncUnverifiedInvoices(
    info: FetchEInvInfo,
    repository: EInvoiceSyncRepository,
    context: Context
) {
    // Any exception from either step is caught here, so this function never throws.
    try {
        when (info.unverifiedQrcodeInvoices.isNotEmpty()) {
            // coroutineScope waits for every coroutine started inside it before the upload begins.
            true -> coroutineScope { getQrCodeInvoices(repository, info, context) }
            false -> Unit
        }
        /**
         * Upload the available QR code invoices to the queue.
         * Failures are ignored.
         */
        repository.uploadAvailableQrCodeInvoices(info.queueUrl, info.queueRetryCount)
    } catch (e: Exception) {
        e.message
    }
}
