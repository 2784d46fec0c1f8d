/*
 * Confirm-button handler that ends the product detail screen by finishing its host activity;
 * retryPurchase uses it on the retry-limit dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class FinishHostDialogListener extends ActionClickListener {
    public final ProductDetailFragment host;

    public FinishHostDialogListener(ProductDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onConfirmed() {
        ProductDetailFragment.finishHost(host);
    }
}
