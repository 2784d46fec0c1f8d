package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.x0_2;

import q.l2_2;
import q.n0_2;

public final class ExploreRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, b0.a_2 {
    /**
     * Typed per use: apply() casts this to n0_2.g_2 and onRefresh() to ExploreMainFragment.
     * Calling the other method throws ClassCastException.
     */
    public final Object target;

    public ExploreRefreshHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final ge.b_2 apply(Object obj) {
        n0_2.g_2 holder = (n0_2.g_2) this.target;
        l2_2 component = holder.a.h;
        return CallbackToFutureAdapter.getFuture(new x0_2(component));
    }

    @Override
    public final void onRefresh() {
        ((ExploreMainFragment) this.target).getViewModel().refresh();
    }
}
