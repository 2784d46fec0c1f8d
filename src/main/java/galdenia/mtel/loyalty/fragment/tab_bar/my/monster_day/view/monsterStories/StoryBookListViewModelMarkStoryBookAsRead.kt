/*
 * Tells the repository a book was read, then replaces that book in booksVar with a read copy and
 * emits the new list as Success.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StoryBookListViewModel.markStoryBookAsRead(memoryId: Int) {
    try {
        repository.readMemoryBook(memoryId)

        withContext(Dispatchers.IO) {
            val result = booksVar
                .map {
                    if (it.memoryId == memoryId)
                        it.copy(isRead = true)
                    else
                        it
                }

            booksVar = result

            mutableUiState.emit(StoryBookUiState.Success(result))
        }
    } catch (exception: Exception) {
        // Errors are only printed; no Error state is emitted.
        exception.printStackTrace()
    }
}
