package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.data.MonsterStoriesRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class MonsterStoriesViewModel(private val repository: MonsterStoriesRepository) : ViewModel() {

    /**
     * With no replay, a state emitted while nothing collects is never delivered later.
     */
    private val mutableUiState = MutableSharedFlow<ViewInflater>()

    val uiState: SharedFlow<ViewInflater> = mutableUiState

    fun getMonsterStories() {
        viewModelScope.launch {
            try {
                val stories = repository.getStories(0, 0)
                mutableUiState.emit(ViewInflater.Success(stories))
            } catch (e: Exception) {
                mutableUiState.emit(ViewInflater.Error(e))
            }
        }
    }
}
