/*
 * Emits 0 on the view model's tabReselectSignal when the bound view is clicked.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.actlist

import android.view.View

internal class ViewClickEmitter(
    private val fragment: ExploreActListFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel.tabReselectSignal.tryEmit(0)
    }
}
