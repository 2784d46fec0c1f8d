/*
 * Fetches the badge detail list for this view model's badge id, maps each entry to a detail model,
 * and publishes the result as state.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import galdenia.mtel.loyalty.model.membership_level.asAchievementBadgeDetail

internal suspend fun AchievementBadgeDetailViewModel.loadBadgeTierList() {
    try {
        val gallery = repository.getBadgeDetailList(badgeId)
        val result = gallery.badgeList.map { it.asAchievementBadgeDetail() }
        mutableState.emit(BadgeListState.Success(ArrayList(result)))
    } catch (exception: Exception) {
        // A failure in either the fetch or the mapping becomes an Error state and is not rethrown.
        mutableState.emit(BadgeListState.Error(exception))
    }
}
