/*
 * Loads blessing-card content for an activity id into the second post-card state, with loading
 * flagged during the call.
 */
package galdenia.mtel.loyalty.activity

internal suspend fun NavigationViewModel.fetchBlessingCardContent(actId: Int) {
  mutableLoading.value = true
  val data = navigationRepository.getBlessingCardContent(actId)
  mutableSecondPostCard.value = data
  mutableLoading.value = false
}
