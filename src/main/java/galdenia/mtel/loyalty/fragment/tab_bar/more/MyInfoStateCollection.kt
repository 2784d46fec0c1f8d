/*
 * Suspends while collecting myInfoCurrentStateFlow, passing each state to a MyInfoStateCollector.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

suspend fun MoreV2Fragment.collectMyInfoState() {
    viewModel.myInfoCurrentStateFlow.collect(MyInfoStateCollector(this@collectMyInfoState))
}
