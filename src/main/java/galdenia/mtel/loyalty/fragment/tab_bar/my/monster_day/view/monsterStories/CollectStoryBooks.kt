/*
 * Suspends, passing each UI state emission to a StoryBookListCollector.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

internal suspend fun collectStoryBooks(fragment: StoryBookListFragment) {
    fragment.viewModel.uiState.collect(StoryBookListCollector(fragment))
}
