/*
 * Suspends while collecting memberProfileFlow, passing each profile to a
 * ProfileCompletionCollector.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

suspend fun MoreV2Fragment.collectProfileCompletion() {
    viewModel.memberProfileFlow.collect(ProfileCompletionCollector(this@collectProfileCompletion))
}
