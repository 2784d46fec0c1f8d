/*
 * Forwards a swipe-to-refresh gesture to the refresh method of the stored fragment's view model.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ExploreRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * onRefresh() casts this to ExploreMainFragment.
     */
    public final Object target;

    public ExploreRefreshHandler(Object obj) {
        this.target = obj;
    }

    /**
     * The target must be an ExploreMainFragment, or onRefresh fails with a ClassCastException.
     */
    @Override
    public final void onRefresh() {
        ((ExploreMainFragment) this.target).getViewModel().refresh();
    }
}
