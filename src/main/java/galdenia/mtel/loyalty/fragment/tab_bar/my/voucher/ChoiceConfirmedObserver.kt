package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

/**
 * Observes the answer to sending the chosen monster eggs: the voucher is loaded again, so the page
 * shows what is left to choose, or the finished state. Before any answer (null) nothing happens.
 */
class ChoiceConfirmedObserver(
    val fragment: VoucherDetailFragment,
    val variant: Int
) : (Boolean?) -> Unit {
    override fun invoke(confirmEnabled: Boolean?) {
        if (confirmEnabled == null) return
        fragment.loadVoucherDetail()
    }
}
