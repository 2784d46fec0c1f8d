/*
 * Turns bottom-navigation taps into MainActivity tab switches, logging each tap through
 * SelectContentLogger first. While the main ViewModel's tabsLocked value is true, the invoice,
 * store and explore items show the error dialog and return false, which leaves the item
 * unselected; home and more always switch. Selecting explore also expands the explore fragment's
 * app bar and sends it a scroll-to-top event.
 */
package galdenia.mtel.loyalty.activity

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel

class NavigationItemListener(val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // When set, the guarded tabs show the error dialog instead of switching
        val canInvoice = activity.mainViewModel?.tabsLocked?.value ?: false

        when (item.itemId) {
            R.id.navigation_home -> {
                SelectContentLogger.logSelectContent("首頁", "點擊切換")
                activity.navigateToTab(2)
                return true
            }

            R.id.navigation_invoice -> {
                SelectContentLogger.logSelectContent("發票", "點擊切換")
                if (canInvoice) {
                    activity.showErrorDialog()

                    return false
                }
                activity.navigateToTab(7)
                return true
            }

            R.id.navigation_store -> {
                SelectContentLogger.logSelectContent("商城", "點擊切換")
                SelectContentLogger.logSelectContent("商城", "F01商城-進入")
                if (canInvoice) {
                    activity.showErrorDialog()
                    return false
                }
                activity.navigateToTab(3)
                return true
            }

            R.id.navigation_task -> {
                SelectContentLogger.logSelectContent("探索", "點擊切換")
                if (canInvoice) {
                    activity.showErrorDialog()
                    return false
                }
                activity.navigateToTab(1)
                // The current fragment is read after navigateToTab; only an ExploreMainFragment
                // gets the instant app-bar expand and the event with its selected index.
                if (activity.getCurrentFragment() is ExploreMainFragment) {
                    val fragment = activity.getCurrentFragment() as ExploreMainFragment
                    fragment.binding.appBar.setExpanded(true, false)

                    val vm = fragment.viewModel
                    val selectedIndex = vm.selectedIndex
                    // Each tap carries a new counter value
                    vm.lastResumedAt += 1

                    vm.scrollToTopSignal.tryEmit(ExploreMainViewModel.ScrollToTopEvent(selectedIndex, vm.lastResumedAt))
                }
            }

            R.id.navigation_more -> {
                SelectContentLogger.logSelectContent("更多", "點擊切換")
                activity.navigateToTab(5)
                return true
            }
        }
        // The explore branch falls through to here, so it is also reported as selected.
        return true
    }
}
