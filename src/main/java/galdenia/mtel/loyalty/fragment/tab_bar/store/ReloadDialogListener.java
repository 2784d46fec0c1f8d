/*
 * Confirm handler for a reload dialog on the product detail screen; confirming only finishes the
 * host through ProductDetailFragment.finishHost.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class ReloadDialogListener extends ActionClickListener {
    public final ProductDetailFragment fragment;

    public ReloadDialogListener(ProductDetailFragment fragment) {this.fragment = fragment;}

    @Override
    public void onConfirmed() {
        ProductDetailFragment.finishHost(fragment);
    }
}
