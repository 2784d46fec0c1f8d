/*
 * Outcomes for the season ranking screen; Loading still carries ranking data, so the screen has
 * something to draw while waiting.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import galdenia.mtel.loyalty.model.membership_level.SeasonRankingInfo

/**
 * State of Season ranking main screen
 */
sealed interface SeasonRankingState {
    data class Success(val data: SeasonRankingInfo) : SeasonRankingState
    data class Error(val exception: Exception) : SeasonRankingState
    data class Loading(val loadingData: SeasonRankingInfo) : SeasonRankingState
}
