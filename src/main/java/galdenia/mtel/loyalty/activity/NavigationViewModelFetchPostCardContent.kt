/*
 * Loads post-card content for an activity id into the post-card state, with loading flagged during
 * the call.
 */
package galdenia.mtel.loyalty.activity

internal suspend fun NavigationViewModel.fetchPostCardContent(actId: Int) {
  mutableLoading.value = true
  val data = navigationRepository.getPostCardContent(actId)
  mutablePostCard.value = data
  mutableLoading.value = false
}
