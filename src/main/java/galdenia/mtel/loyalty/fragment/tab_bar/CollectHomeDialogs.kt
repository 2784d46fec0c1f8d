/*
 * Feeds each home dialog state into a HomeDialogCollector bound to the fragment, scope and view
 * model.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectHomeDialogs(
    model: HomeViewModel,
    fragment: NewHomeFragment,
) {
    // Suspends until the flow completes or the coroutine is cancelled.
    model.dialogState.collect(HomeDialogCollector(fragment, this, model))
}
