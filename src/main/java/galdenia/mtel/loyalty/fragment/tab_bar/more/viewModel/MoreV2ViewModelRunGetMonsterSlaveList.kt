/*
 * Fetches the monster slave list from the repository and emits it on slaveListEvents.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

internal suspend fun MoreV2ViewModel.runGetMonsterSlaveList() {
    val list = repository.getMonsterSlaveList()
    slaveListEvents.tryEmit(list)
}
