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

    private val repository: MonsterStoriesRepository =
        (application as InvoiceMonsterApplication).monsterStoriesRepository
    /**
     * The category comes from the fragment arguments, falling back to 0 when the key is missing.
     */
    private val categoryId: Int = savedStateHandle.get<Int>("ARG_CATEGORY_ID") ?: 0

    /**
     * Last fetched list, kept so read marks can replace single entries.
     */
    private var books: List<StoryBook> = emptyList()
    private val _uiState = MutableStateFlow<StoryBookUiState>(StoryBookUiState.Idle)
    val uiState: StateFlow<StoryBookUiState> = _uiState.asStateFlow()

    // 刷新用的互斥锁
    private val mutex = Mutex()

    init {
        // 初次加载
        viewModelScope.launch {
            refresh()
        }
    }

    /**
     * A call made while another refresh holds the lock returns at once instead of queueing.
     */
    suspend fun refresh() {
        // 跳过重复调用
        if (mutex.isLocked) return
        mutex.withLock {
            _uiState.update { StoryBookUiState.Loading }
            repository.getStoryBooks(categoryId = categoryId)
                .onSuccess { fetchedData ->
                    books = fetchedData
                    // books and the emitted list are set from the same fetch.
                    _uiState.update { StoryBookUiState.Success(fetchedData) }
                }.onFailure { throwable ->
                    _uiState.update { StoryBookUiState.Error(throwable as Exception) }
                }
        }
    }

    /**
     * Failures are ignored. On success only the books copy changes.
     */
    suspend fun markStoryBookAsRead(memoryId: Int) {
        repository.saveMemoryRead(memoryId = memoryId).onSuccess { newBook ->
            val index = books.indexOfFirst { it.memoryId == newBook.memoryId }
            // A returned book whose memoryId is not in the list (index -1) is ignored.
            if (index > -1) {
                // Replacing at the same index keeps the order. The change goes into a new list
                // copy instead of the old one.
                books = books.toMutableList().apply {
                    removeAt(index)
                    add(index, newBook)
                }
            }
        }
    }
}
