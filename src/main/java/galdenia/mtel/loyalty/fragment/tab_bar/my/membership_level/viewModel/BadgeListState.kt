package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

/**
 * Success holds an ArrayList of unknown element type, so readers must check or cast each item.
 */
sealed interface BadgeListState {
    /**
     * Represents the state that the badge content is being loaded.
     */
    object Idle : BadgeListState

    /**
     * Represents the state that the badge content is ready for use.
     *
     * @property data the loaded badge list.
     */
    data class Success(val data: ArrayList<*>) : BadgeListState

    /**
     * Represents the error state of the screen.
     * @property exception the exception instance.
     */
    data class Error(val exception: Exception) : BadgeListState
}
