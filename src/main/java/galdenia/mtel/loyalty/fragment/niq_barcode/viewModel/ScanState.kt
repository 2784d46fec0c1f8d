package galdenia.mtel.loyalty.fragment.niq_barcode.viewModel

/**
 * Scan states.
 */
sealed class ScanState {

    /**
     * Idle state.
     */
    object Idle: galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.ScanState()

    /**
     * Indicates that an error has occurred during scanning.
     */
    data class UnexpectedError(
        val e: Exception
    ) : galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.ScanState()

}
