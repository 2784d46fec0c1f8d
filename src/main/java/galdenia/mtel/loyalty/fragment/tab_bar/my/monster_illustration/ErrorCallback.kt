/*
 * Reacts to a non-null error from the illustration view model by stopping any pull-to-refresh
 * spinner and showing an error dialog whose action only dismisses it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration

import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog

class ErrorCallback(private val fragment: MonsterIllustrationFragment, private val viewModel: IllustrationViewModel) : (Exception?) -> Unit {
    override fun invoke(it: Exception?) {
        it?.let { error ->
            with(fragment.binding.swipeRefresh) {
                if (isRefreshing) {
                    isRefreshing = false
                }
            }

            handleErrorDialog(error, fragment.context, DismissDialogAction())

            // Resetting to null means a later emission of this value is ignored by the null check
            // above.
            viewModel.mutableError.value = null
        }
    }
}
