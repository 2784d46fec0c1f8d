/*
 * Represents one monster stories load as one of three states: loading, failed with its exception,
 * or succeeded with the stories.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import galdenia.mtel.loyalty.model.monster_day.MonsterStories

sealed interface MonsterStoriesState {
    data class Error(
        val exception: Exception
    ) : MonsterStoriesState

    object Loading : MonsterStoriesState

    data class Success(
        val monsterStories: MonsterStories
    ) : MonsterStoriesState
}
