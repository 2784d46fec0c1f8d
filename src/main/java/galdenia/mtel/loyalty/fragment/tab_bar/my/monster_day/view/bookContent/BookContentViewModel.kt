/*
 * Turns the memory id held in saved state into a stream of book screen states. Each id is looked
 * up in the application's stories repository, and the pages or any caught exception are wrapped as
 * success or error, with loading shown until the first result arrives.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.data.MonsterStoriesRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BookContentViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    private val repository: MonsterStoriesRepository = (application as InvoiceMonsterApplication).monsterStoriesRepository

    val memoryName: String = savedStateHandle["ARG_MEMORY_NAME"] ?: "怪獸故事書"
    /**
     * The id defaults to 0 when absent. Collection stops with no subscribers and, on restart,
     * re-queries the repository for the current id.
     */
    val state: StateFlow<BookContentState> = savedStateHandle.getStateFlow("ARG_MEMORY_ID", 0)
        .map { getMemoryPieceList(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), BookContentState.Loading)

    private suspend fun getMemoryPieceList(memoryId: Int): BookContentState {
        return try {
            val data = repository.getMemoryPieceList(memoryId)
            BookContentState.Success(data.pages)
        } catch (e: Exception) {
            BookContentState.Error(e)
        }
    }


}
