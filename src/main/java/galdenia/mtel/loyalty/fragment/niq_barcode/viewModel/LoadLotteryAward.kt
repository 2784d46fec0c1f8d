package galdenia.mtel.loyalty.fragment.niq_barcode.viewModel

/**
 * Loads the lottery award for the current period into [lotteryAward].
 */
suspend fun NIQBarcodeViewModel.getLotteryAwardForCurrentPeriod() {
    loading.postValue(true)

    // Assigning value directly requires the main thread, unlike postValue.
    lotteryAward.value = repository.getLotteryAwardForCurrentPeriod()

    loading.postValue(false)
}
