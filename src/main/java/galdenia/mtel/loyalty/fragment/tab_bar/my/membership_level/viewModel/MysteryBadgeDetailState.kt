package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import galdenia.mtel.loyalty.model.membership_level.MysteryBadgeDetail

/**
 * Idle is the starting state. StateFlow drops a value equal to the current one, so an identical
 * Success or Error is not re-delivered.
 */
sealed interface MysteryBadgeDetailState {
    /**
     * Represents the state that the badge content is being loaded.
     */
    object Idle : MysteryBadgeDetailState

    /**
     * Represents the state that the badge content is ready for use.
     *
     * @property data instance of [MysteryBadgeDetail].
     */
    data class Success(val data: MysteryBadgeDetail) : MysteryBadgeDetailState

    /**
     * Represents the error state of the screen.
     * @property exception the exception instance.
     */
    data class Error(val exception: Exception) : MysteryBadgeDetailState
}
