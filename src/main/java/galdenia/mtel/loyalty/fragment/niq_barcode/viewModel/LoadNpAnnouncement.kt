package galdenia.mtel.loyalty.fragment.niq_barcode.viewModel

/**
 * Loads the announcement into [announcement].
 * If there is none, [poolAppended] is set.
 */
suspend fun NIQBarcodeViewModel.getNpAnnouncement() {
    loading.postValue(true)
    var a = repository.getAnnouncement()
    // poolAppended is only set here, never cleared.
    if (a == null) poolAppended = true
    announcement.value = a
    loading.postValue(false)
}
