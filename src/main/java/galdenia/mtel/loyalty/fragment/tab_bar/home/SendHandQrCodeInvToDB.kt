package galdenia.mtel.loyalty.fragment.tab_bar.home

/**
 * Swallows every Exception, so a storage failure never fails the launched coroutine.
 */
internal suspend fun HomeViewModel.sendHandQrCodeInvToDB(invNum: String, randomNum: String, invDate: String) {
    try {
        offlineInvSyncRepository.insertOfflineHandQrCodeInvRecord(invNum, randomNum, invDate)
    } catch (e: Exception) {
        // Failures to store the offline record are ignored
    }
}
