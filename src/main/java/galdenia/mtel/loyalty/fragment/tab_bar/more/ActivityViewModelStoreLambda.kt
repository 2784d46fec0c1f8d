/*
 * Yields a view-model store on each call by handing the fragment and a fixed label string to
 * ViewModelStoreUtil.requireActivityViewModelStore.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import galdenia.mtel.loyalty.fragment.niq_barcode.ViewModelStoreUtil

internal class ActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return ViewModelStoreUtil.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore")
  }
}
