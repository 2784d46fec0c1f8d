/*
 * Confirm handler for error dialogs on the product detail screen, such as the server error dialog
 * raised by StoreResponseCallback; confirming only finishes the host through
 * ProductDetailFragment.finishHost.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class ErrorDialogListener extends ActionClickListener {
    public final ProductDetailFragment fragment;

    public ErrorDialogListener(ProductDetailFragment fragment) {this.fragment = fragment;}

    @Override
    public void onConfirmed() {
        ProductDetailFragment.finishHost(fragment);
    }
}
