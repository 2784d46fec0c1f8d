package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Forwards swipe-to-refresh events to the fragment. (A library listener that R8 had merged into
 * this class is left out.)
 */
public final class FragmentCallbacks implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The PhoneBarcode3Fragment to refresh.
     */
    public final Object owner;

    public FragmentCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        ((PhoneBarcode3Fragment) this.owner).refreshData();
    }
}
