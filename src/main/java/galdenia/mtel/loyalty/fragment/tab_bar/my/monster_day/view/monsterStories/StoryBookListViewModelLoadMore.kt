/*
 * Appends the next page of the category's books to booksVar and emits Loading, then Success with
 * the full list, or Error if anything throws.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import kotlinx.coroutines.sync.withLock

suspend fun StoryBookListViewModel.loadMore() {
    try {
        mutableUiState.emit(StoryBookUiState.Loading)

        // Shares the mutex with refresh so their updates to booksVar do not interleave.
        mutex.withLock {
            // Continue from the offset of the last loaded book
            val lastOffset = booksVar.lastOrNull()?.offset ?: 0

            booksVar = booksVar + repository.getMemoryListV2(categoryId, lastOffset).memories
        }

        mutableUiState.emit(StoryBookUiState.Success(booksVar))
    } catch (exception: Exception) {
        mutableUiState.emit(StoryBookUiState.Error(exception))
    }
}
