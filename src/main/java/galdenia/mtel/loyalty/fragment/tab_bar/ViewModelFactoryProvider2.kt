/*
 * Supplies a ViewModelProvider.Factory by asking ExecutorComponentProvider with the fragment, for
 * use as a ViewModel factory producer.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import galdenia.mtel.loyalty.fragment.niq_barcode.ExecutorComponentProvider

// Supplies the activity's default ViewModel factory.
internal class ViewModelFactoryProvider2(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * Nothing is cached, so each invoke asks again.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ExecutorComponentProvider.defaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")

}
