package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

/**
 * Error callback of fetchAccountTransferFormUrl: the failure goes to the view model's error events.
 */
class AccountTransferCallback(private val viewModel: MoreV2ViewModel) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        viewModel._errorEventFlow.tryEmit(e)
    }
}
