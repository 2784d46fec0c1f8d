/*
 * Fetches the bill payment web view URL and emits it on billPaymentEvents.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

internal suspend fun MoreV2ViewModel.runGetBillPaymentWebViewUrl() {
    val url = repository.getBillPaymentWebViewUrl()
    billPaymentEvents.tryEmit(url)
}
