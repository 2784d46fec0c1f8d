/*
 * Publishes the latest drawn invoice period as the message, or an empty string when the status has
 * none.
 */
package galdenia.mtel.loyalty.activity

internal suspend fun NavigationViewModel.fetchInvPeriodForWinningReport() {
  mutableLoading.value = true
  val result = navigationRepository.getMemberWinningInvoiceStatus()
  mutableMessage.value = result.latestDrawnInvPeriod ?: ""
  mutableLoading.value = false
}
