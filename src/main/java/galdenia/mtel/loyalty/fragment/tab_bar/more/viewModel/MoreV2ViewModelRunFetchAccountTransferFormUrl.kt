/*
 * Fetches account transfer form info from the repository and emits it on accountTransferEvents.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

internal suspend fun MoreV2ViewModel.runFetchAccountTransferFormUrl() {
    val info = repository.getAccountTransferFormUrl()
    accountTransferEvents.tryEmit(info)
}
