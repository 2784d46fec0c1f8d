/*
 * Handles swipe-to-refresh for a story book list by resetting the fragment's paging scroll state
 * and then reloading through the view model.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.coroutines.launch

class StoryBookRefreshListener(private val fragment: StoryBookListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // 重置分页滚动状态
        fragment.scrollListener.apply {
            currentPage = 0
            previousTotal = 0
            loading = false
        }
        // 重新加载数据
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            // Returns at once if a refresh is already running, so that swipe emits nothing.
            viewModel.refresh()
        }
    }
}
