/*
 * Handles a failed list fetch by clearing the source's fetching flag in both its paging state and
 * its observable flag, and sets the screen state to Error only when asked to.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

class ExploreListErrorHandler<T>(
    private val source: ExploreMainViewModel.ExploreListSource<T>,
    private val notifyOnError: Boolean,
) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        source.paging = source.paging.withFetching(false)
        source._isFetching.value = false
        if (notifyOnError) {
            source._uiState.value = ExploreMainViewModel.UiState.Error
        }
    }
}
