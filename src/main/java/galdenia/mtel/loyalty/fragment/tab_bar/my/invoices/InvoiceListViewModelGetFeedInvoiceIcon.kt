/*
 * Asks the home repository for the feed invoice icon and posts whether its icon type is Feedable;
 * any failure is caught and leaves mutableBooleanLiveData3 unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.model.home.FeedIconType
import kotlinx.coroutines.launch

internal fun InvoiceListViewModel.getFeedInvoiceIcon() {
    viewModelScope.launch {
        try {
            homeRepository.getFeedInvoiceIcon().run {
                mutableBooleanLiveData3.setValue(getIconType() is FeedIconType.Feedable)
            }
        } catch (e: Exception) {
            e.toString()
        }
    }
}
