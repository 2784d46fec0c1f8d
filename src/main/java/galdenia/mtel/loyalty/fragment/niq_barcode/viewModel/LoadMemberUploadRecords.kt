package galdenia.mtel.loyalty.fragment.niq_barcode.viewModel

import android.content.Context

import galdenia.mtel.loyalty.model.niq_barcode.UploadRecordData

/**
 * Loads more records.
 * Re-loads from the start if [shouldRefresh] is true.
 *
 * Sets [uploadRecordsEnd] when no more records are returned.
 *
 * In case of an error, records will not be modified.
 */
suspend fun NIQBarcodeViewModel.getMemberUploadRecords(
    shouldRefresh : Boolean,
    context: Context?
) {
    try {
        loading.postValue(true)

        val currentRecords: List<UploadRecordData> = uploadRecords.value ?: listOf()

        val offset: Int = if (shouldRefresh) {
            0
        } else {
            // Paging resumes from the offset stored on the last loaded record; an empty list
            // starts at 0.
            currentRecords.lastOrNull()?.offset ?: 0
        }

        // Retrieve the results. The response will be empty if there are no more.
        val results = repository.getMemberUploadRecords(offset)
        val newRecords = results.records

        // An empty page marks the end, even on refresh.
        uploadRecordsEnd = newRecords.isEmpty()
        // A refresh replaces the list; otherwise the new page is appended.
        uploadRecords.value = if (shouldRefresh) {
            newRecords
        } else {
            currentRecords + newRecords
        }

        // Without a context the announcement step is skipped.
        if (context != null) getNpAnnouncement(context, newRecords.isNotEmpty(), ViewModelFlagTrueAction(this))

        loading.postValue(false)
    } catch (e: Exception) {
        // Keep the current records
        uploadRecords.value = uploadRecords.value ?: listOf()
        lastError.value = e
    } finally {
        // Runs on both paths, so loading is cleared after an error too.
        loading.postValue(false)
    }
}
