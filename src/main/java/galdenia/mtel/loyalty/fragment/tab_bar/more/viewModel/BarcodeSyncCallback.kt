package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

/**
 * Error callback of syncBarcodeCarrierEmail. The sync task reports its own failures through
 * integerEvents, so nothing that reaches here is shown.
 */
class BarcodeSyncCallback : (Exception) -> Unit {
    override fun invoke(e: Exception) {
    }
}
