/*
 * Sends invoice data to the queue at the queueUrl held in fetchInfo.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.model.einvoicesync.UploadEInvoiceData

internal suspend fun EInvoiceSyncRepository.sendFetchedInvoiceToQueue(
    invoiceData: UploadEInvoiceData
) = fetchInfo.run {
    sendEInvoiceDataToQueue(this.queueUrl, invoiceData)
}
