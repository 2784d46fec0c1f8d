/*
 * Suspends while collecting emailFlow, passing each value to a HeaderTextCollector for this
 * fragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

suspend fun MoreV2Fragment.collectHeaderText() {
    viewModel.emailFlow.collect(HeaderTextCollector(this@collectHeaderText))
}
