/*
 * Resolves an external link for a destination and tracking event through the repository,
 * publishing the result with loading flagged during the call.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination

internal suspend fun NavigationViewModel.fetchExternalLink(fcm: FcmDestination, taEvent: ExternalLinkTaEvent) {
  mutableLoading.value = true
  val result = navigationRepository.getExternalLink(fcm, taEvent)
  mutableExternalLink.value = result
  mutableLoading.value = false
}
