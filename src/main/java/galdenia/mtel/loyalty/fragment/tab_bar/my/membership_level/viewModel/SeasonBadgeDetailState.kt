package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import galdenia.mtel.loyalty.model.membership_level.SeasonBadgeDetail

/**
 * Success and Error are data classes compared by value, so a StateFlow skips a repeated equal
 * result and observers see nothing new.
 */
sealed interface SeasonBadgeDetailState {
    /**
     * Represents the state that the badge content is being loaded.
     */
    object Idle : SeasonBadgeDetailState

    /**
     * Represents the state that the badge content is ready for use.
     *
     * @property data instance of [SeasonBadgeDetail].
     */
    data class Success(val data: SeasonBadgeDetail) : SeasonBadgeDetailState

    /**
     * Represents the error state of the screen.
     * @property exception the exception instance.
     */
    data class Error(val exception: Exception) : SeasonBadgeDetailState
}
