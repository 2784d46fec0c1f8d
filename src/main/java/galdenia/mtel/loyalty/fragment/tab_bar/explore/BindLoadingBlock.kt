/*
 * Collects a loading Flow<Boolean> inside a suspend call and hands each value to a
 * LoadingFlowCollector, which shows or hides the loading state. The finally block turns loading
 * off once collection ends, throws or is cancelled.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.view.View
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.activity.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class BindLoadingBlock(
    private val loading: Flow<Boolean>,
    private val loadingView: View?,
    private val thisBindLoading: Fragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            loading.collect(LoadingFlowCollector(loadingView, thisBindLoading, scope))
        } finally {
            // The loading state is hidden whether collection completes or fails
            hideLoading()
        }
    }

    /**
     * Follows the collector's rule. With no loading view, loading is turned off on the host
     * BaseActivity, and nothing happens if the activity is missing or is not a BaseActivity.
     * Otherwise the view is set to GONE.
     */
    private fun hideLoading() {
        if (loadingView == null) {
            (thisBindLoading.activity as? BaseActivity)?.showLoading(false)
        } else {
            loadingView.visibility = View.GONE
        }
    }
}
