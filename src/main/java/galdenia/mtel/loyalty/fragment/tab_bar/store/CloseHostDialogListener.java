/*
 * Confirm-button handler for a product detail dialog; it finishes the hosting activity through
 * ProductDetailFragment.finishHost.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class CloseHostDialogListener extends ActionClickListener {
    public final ProductDetailFragment host;

    public CloseHostDialogListener(ProductDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onConfirmed() {
        ProductDetailFragment.finishHost(host);
    }
}
