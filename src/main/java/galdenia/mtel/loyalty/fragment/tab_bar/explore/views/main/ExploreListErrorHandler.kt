package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

class ExploreListErrorHandler(
    private val source: ExploreMainViewModel.ExploreListSource,
    private val notifyOnError: Boolean,
) : Function1<Exception, Unit> {
    /**
     * Fetching and loading flags are cleared on every failure. The error UI state is set only when
     * notifyOnError is true.
     */
    override fun invoke(e: Exception) {
        source.pagingState = source.pagingState.withFetching(false)
        source.loadingFlag.value = false
        if (notifyOnError) {
            source.uiState.value = ExploreMainViewModel.UiState.ErrorState
        }
    }
}
