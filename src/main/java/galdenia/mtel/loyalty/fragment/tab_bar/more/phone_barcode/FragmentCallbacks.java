package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Forwards swipe-to-refresh events to the fragment and bundles to the wrapped handler.
 */
public final class FragmentCallbacks implements SwipeRefreshLayout.OnRefreshListener, ue.a_2 {
    /**
     * Its type depends on which interface is called. A mismatched owner throws ClassCastException.
     */
    public final Object owner;

    public FragmentCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public void a(Bundle bundle) {
        ((se.c_2) this.owner).a.a(bundle);
    }

    @Override
    public void onRefresh() {
        ((PhoneBarcode3Fragment) this.owner).refreshData();
    }
}
