/*
 * States of a story book list: Idle before the first load, Loading during a refresh, then Success
 * with the books or Error.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import galdenia.mtel.loyalty.model.monster_day.StoryBook

sealed interface StoryBookUiState {
    object Loading : StoryBookUiState
    object Idle : StoryBookUiState
    data class Success(val storyBooks: List<StoryBook>) : StoryBookUiState
    data class Error(val exception: Exception) : StoryBookUiState
}
