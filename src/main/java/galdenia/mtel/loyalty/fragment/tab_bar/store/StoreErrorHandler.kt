/*
 * Shows an error dialog for each non-null exception it receives, then stops the refresh indicator
 * and lets page loading resume.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog

internal class StoreErrorHandler(private val fragment: StoreFragment, private val viewModel: StoreViewModel) : (Exception?) -> Unit{
    override fun invoke(value: Exception?) {
        if (value == null) return
        value.handleErrorDialog(fragment.context, DismissDialogAction())
        // Resets the stored error to null, and a null value passed to this handler returns at the
        // guard above.
        viewModel.errorData.postValue(null)
        fragment.binding.run {
            if(swipeRefresh.isRefreshing){
                swipeRefresh.isRefreshing = false
            }
            fragment.canLoadMore = true
        }
    }
}
