/*
 * Fetches the member carrier card number and emits it wrapped in Result.success; a throw skips the
 * emit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

internal suspend fun MoreV2ViewModel.runGetMemberCarrierCardNo() {
    val result = repository.getMemberCarrierCardNo()
    carrierCardNoEvents.tryEmit(Result.success(result))
}
