/*
 * On pull-to-refresh, reloads the monster list in the view model's scope with its shared exception
 * handler, so failures are posted to the error LiveData.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch

class MonsterRefreshListener(
    private val fragment: MonsterIllustrationFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            viewModel.mutableMonsterList.value = viewModel.repository.getMonsterList()
        }
    }
}
