/*
 * Collector that turns each emitted Boolean into a loading state. With a loading view it switches
 * that view between VISIBLE and GONE. With no view it passes the value to showLoading on the host
 * fragment's BaseActivity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.view.View
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.activity.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlowCollector(
    private val loadingView: View?,
    private val hostFragment: Fragment,
    private val scope: CoroutineScope
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (loadingView == null) {
            // Without a loading view the host activity shows the loading state; skip if there is none
            val activity = (hostFragment.activity as? BaseActivity) ?: run {
                scope::class.simpleName
                return
            }
            activity.showLoading(value)
        } else {
            // GONE hides the view and also removes its space from the layout.
            loadingView.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
