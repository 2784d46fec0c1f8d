/*
 * Receives the billing connection status for the product detail screen; only an error produces
 * visible feedback, a toast saying the store failed to initialise, shown in the host fragment's
 * context.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.google.billing.BillingManager;

public final class StoreBillingListener implements BillingManager.ConnectionStatusCallback {
    public final ProductDetailFragment host;

    public StoreBillingListener(ProductDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onConnected() {
        String TAG = host.logTag;
    }

    @Override
    public void onNotConnected() {
        String TAG = host.logTag;
    }

    @Override
    public void onError(String message) {
        ExtensionKt.showMessageToast(host.getContext(), "商城初始化失敗");
    }
}
