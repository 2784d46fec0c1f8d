/*
 * Resolves the shared deferred from getApiStatus, true only when isToNormalMode holds.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import kotlinx.coroutines.CompletableDeferred

internal suspend fun SplashRepository.completeApiStatusCheck(deferred: CompletableDeferred<Boolean>) {
    try {
        val appModeSwitchInfo = getApiStatus()
        deferred.complete(appModeSwitchInfo.isToNormalMode())
    } catch (e: Exception) {
        // Any Exception, coroutine cancellation included, resolves it to false so awaiting callers
        // still resume.
        deferred.complete(false)
    }
}
