/*
 * Holds the state of the stories screen: when created it fetches the memory list from the
 * application's repository and publishes Loading, then Success or Error, through a read-only
 * StateFlow.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.data.MonsterStoriesRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MonsterStoriesViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * The application must be an InvoiceMonsterApplication, otherwise construction fails with a
     * ClassCastException.
     */
    private val repository: MonsterStoriesRepository =
        (application as InvoiceMonsterApplication).monsterStoriesRepository

    /**
     * Starts as Loading, so a new collector sees the placeholder until the fetch ends.
     */
    private val mutableUiState = MutableStateFlow<MonsterStoriesState>(MonsterStoriesState.Loading)

    val uiState: StateFlow<MonsterStoriesState> = mutableUiState.asStateFlow()

    init {
        // Runs once per view model instance, which outlives configuration changes, so a recreated
        // fragment reuses the last state instead of fetching again.
        viewModelScope.launch {
            getMonsterStories()
        }
    }

    private suspend fun getMonsterStories() {
        try {
            val stories = repository.getMemoryListV2(0, 0)
            mutableUiState.emit(MonsterStoriesState.Success(stories))
        } catch (e: Exception) {
            mutableUiState.emit(MonsterStoriesState.Error(e))
        }
    }
}
