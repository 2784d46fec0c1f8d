/*
 * Renders each StoryBookUiState onto the fragment's bound views: the progress spinners, the empty
 * group or list, and error dialogs. Each branch dereferences binding with !!, so a state arriving
 * while binding is null throws.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import androidx.core.view.isVisible
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import kotlinx.coroutines.flow.FlowCollector

internal class StoryBookListCollector(
    private val fragment: StoryBookListFragment
) : FlowCollector<StoryBookUiState> {
    override suspend fun emit(value: StoryBookUiState) {
        // Idle shows swipe refresh, Loading shows the indicator, and Success and Error hide both.
        when (value) {
            StoryBookUiState.Idle -> with(fragment.binding!!) {
                swipeRefresh.isRefreshing = true
                loadingIndicator.isVisible = false
            }

            StoryBookUiState.Loading -> with(fragment.binding!!) {
                swipeRefresh.isRefreshing = false
                loadingIndicator.isVisible = true
            }

            is StoryBookUiState.Success -> with(fragment.binding!!) {
                swipeRefresh.isRefreshing = false
                loadingIndicator.isVisible = false

                // An empty list skips submitList, so the adapter keeps its earlier items, hidden
                // behind the empty group.
                value.storyBooks.apply {
                    if (isEmpty()) {
                        groupEmptyView.isVisible = true
                        rvStories.isVisible = false
                    } else {
                        groupEmptyView.isVisible = false
                        rvStories.isVisible = true
                        fragment.adapter.submitList(this)
                    }
                }
            }

            is StoryBookUiState.Error -> with(fragment.binding!!) {
                swipeRefresh.isRefreshing = false
                loadingIndicator.isVisible = false

                // List and empty-view visibility stay as the previous state left them.
                handleErrorDialog(
                    value.exception,
                    fragment.hostContext,
                    DismissDialogAction(),
                )
            }
        }
    }
}
