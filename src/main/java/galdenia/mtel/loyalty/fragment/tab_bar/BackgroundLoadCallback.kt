/*
 * Serves as a shared observer callback in which kind picks one of two fragment and view-model
 * pairs. Kind 0 takes a background URL from the home view model, applies it through the
 * application, then clears the value. Any other kind treats the value as an exception: it shows an
 * error dialog, clears the error and swaps the list for the shimmer layout. Null values do nothing
 * in either case, and each call returns Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as handleError
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toggleImplementBackground
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.BackgroundSwitchFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSettingViewModel

class BackgroundLoadCallback(
    private val fragment: Fragment,
    private val viewModel: androidx.lifecycle.ViewModel,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The casts throw ClassCastException if fragment or viewModel does not match kind.
     */
    override operator fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val b1 = fragment as NewHomeFragment
            val c = viewModel as HomeViewModel
            if (it != null) {
                (b1.hostActivity.applicationContext as InvoiceMonsterApplication).toggleImplementBackground(
                    fromUrl = it as String
                )
                // Setting null calls this observer again with null, which the check above ignores,
                // so each URL is applied once.
                c.implementBackgroundUrl.setValue(null)
            }
            Unit
        }
        else -> {
            val b1 = fragment as BackgroundSwitchFragment
            val c = viewModel as MonsterSettingViewModel
            if (it != null) {
                (it as Exception).handleError(b1.context, DismissDialogAction())
                c.error.setValue(null)
                // binding is asserted non-null, so this branch expects the fragment's view to
                // exist.
                b1.binding!!.recyclerView.visibility = View.GONE
                b1.binding!!.shimmerLayout.visibility = View.VISIBLE
            }
            Unit
        }
    }
}
