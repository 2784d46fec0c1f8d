/*
 * Produces a ViewModelStore through ViewModelStoreUtil for the fragment, serving as the store
 * producer for a ViewModel lookup.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import galdenia.mtel.loyalty.fragment.niq_barcode.ViewModelStoreUtil

// Supplies the activity's ViewModelStore for an activity-scoped ViewModel.
internal class ViewModelStoreProvider1(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * No store is cached, and each invoke asks ViewModelStoreUtil again.
     */
    override fun invoke(): ViewModelStore =
        ViewModelStoreUtil.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore")

}
