/*
 * Suspends the caller until completeApiStatusCheck resolves the shared deferred, then returns that
 * Boolean.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitApiStatusCheck(deferred: CompletableDeferred<Boolean>): Boolean {
    return deferred.await()
}
