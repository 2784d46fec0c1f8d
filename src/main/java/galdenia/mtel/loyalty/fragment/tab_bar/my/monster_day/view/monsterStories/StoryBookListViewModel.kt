/*
 * Loads one category's story books from the repository into a StateFlow of UI states, and marks
 * books as read. The init block starts a refresh. refresh and the lookup in markStoryBookAsRead
 * share a mutex, and both read and write booksVar, the last fetched or edited list.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.data.MonsterStoriesRepository
import galdenia.mtel.loyalty.model.monster_day.StoryBook

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StoryBookListViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    internal val repository: MonsterStoriesRepository =
        (application as InvoiceMonsterApplication).monsterStoriesRepository
    /**
     * Falls back to 0 when the fragment passed no category id.
     */
    internal val categoryId: Int = savedStateHandle.get<Int>("ARG_CATEGORY_ID") ?: 0

    internal var booksVar: List<StoryBook> = emptyList()
    internal val mutableUiState = MutableStateFlow<StoryBookUiState>(StoryBookUiState.Idle)
    val uiState: StateFlow<StoryBookUiState> = mutableUiState.asStateFlow()

    // 刷新用的互斥锁
    internal val mutex = Mutex()

    init {
        // 初次加载
        viewModelScope.launch {
            refresh()
        }
    }

    /**
     * A call made while a refresh holds the mutex returns at once rather than waiting, so it
     * fetches and emits nothing.
     */
    suspend fun refresh() {
        // 跳过重复调用
        if (mutex.isLocked) return
        // Emits Loading, then either Success with the fetched list or Error. On failure booksVar
        // keeps the previous list.
        mutex.withLock {
            mutableUiState.update { StoryBookUiState.Loading }
            runCatching { repository.getMemoryListV2(categoryId, 0).memories }
                .onSuccess { fetchedData ->
                    booksVar = fetchedData
                    mutableUiState.update { StoryBookUiState.Success(fetchedData) }
                }.onFailure { throwable ->
                    mutableUiState.update { StoryBookUiState.Error(throwable as Exception) }
                }
        }
    }

    /**
     * Failures are ignored. On success the books copy changes and the updated list is emitted.
     * The book is taken under the lock, so a page load under way (which reads the list before its
     * fetch) has set its list first and can't put the unread copy back after the mark.
     */
    suspend fun markStoryBookAsRead(memoryId: Int) {
        // If readMemoryBook throws, or no book has this id so that first throws, runCatching drops
        // the error and the state stays unchanged.
        runCatching { repository.readMemoryBook(memoryId); mutex.withLock { booksVar.first { it.memoryId == memoryId }.copy(isRead = true) } }.onSuccess { newBook ->
            val index = booksVar.indexOfFirst { it.memoryId == newBook.memoryId }
            if (index > -1) {
                // Swaps the book at its old index in a new list. For example, [A, B, C] becomes
                // [A, B', C], where B' is read.
                booksVar = booksVar.toMutableList().apply {
                    removeAt(index)
                    add(index, newBook)
                }
                mutableUiState.update { StoryBookUiState.Success(booksVar) }
            }
        }
    }
}
