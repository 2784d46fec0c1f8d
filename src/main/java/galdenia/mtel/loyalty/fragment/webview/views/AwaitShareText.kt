/*
 * Suspends until the given deferred is completed, then returns its string value.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitShareText(result: CompletableDeferred<String>): String {
    return result.await()
}
