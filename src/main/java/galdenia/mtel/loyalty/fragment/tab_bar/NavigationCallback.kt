/*
 * Serves as a callback picked by kind. Kind 0 sets the main view model's selected tab to index 0
 * whatever its argument. Any other kind shows or hides the main activity's feed icon from a
 * Boolean, skipping null values and hosts that are not MainActivity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import base.BaseFragment
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment

class NavigationCallback(private val target: BaseFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (target as NewHomeFragment).mainViewModel.mutableSelectedTab.value = 0
            }
            else -> {
                val fragment = target as InvoiceListFragment
                val isVisible = value as Boolean?
                isVisible?.let {
                    (fragment.activity as? MainActivity)?.setFeedIconVisible(it)
                }
            }
        }
    }
}
