/*
 * Yields a view-model factory on each call by handing the fragment and a fixed label string to
 * ExecutorComponentProvider.defaultViewModelFactory.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import galdenia.mtel.loyalty.fragment.niq_barcode.ExecutorComponentProvider

internal class ActivityViewModelProviderFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return ExecutorComponentProvider.defaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
  }
}
