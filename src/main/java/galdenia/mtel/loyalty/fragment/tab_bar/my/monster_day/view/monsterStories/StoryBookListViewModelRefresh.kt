/*
 * Reloads the category's books from offset 0, replacing booksVar, and emits Success with them, or
 * Error if the fetch throws.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import kotlinx.coroutines.sync.withLock

suspend fun StoryBookListViewModel.refresh() {
    try {
        mutableUiState.emit(StoryBookUiState.Idle)

        mutex.withLock {
            // Clearing first means a failed fetch leaves an empty list.
            booksVar = listOf()

            val stories = repository.getMemoryListV2(categoryId, 0)
            booksVar = stories.memories
        }

        mutableUiState.emit(StoryBookUiState.Success(booksVar))
    } catch (exception: Exception) {
        mutableUiState.emit(StoryBookUiState.Error(exception))
    }
}
