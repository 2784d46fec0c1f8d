package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

/**
 * Error callback of getMonsterSlaveList: the failure goes to the view model's error events.
 */
class MonsterSlaveListCallback(private val viewModel: MoreV2ViewModel) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        viewModel._errorEventFlow.tryEmit(e)
    }
}
