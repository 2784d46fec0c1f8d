/*
 * Confirm handler for a dialog on the product detail screen. Unless the fragment's sourceType is
 * 2, it first opens the FCM destination built from the code "D61" with mode 1. In every case it
 * then finishes the host through ProductDetailFragment.finishHost.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class ConfirmPurchaseListener extends ActionClickListener {
    public final ProductDetailFragment fragment;

    public ConfirmPurchaseListener(ProductDetailFragment fragment) {this.fragment = fragment;}

    @Override
    public void onConfirmed() {
        if (fragment.sourceType != 2) {
            FcmDestination destination = FcmDestinationFactory.create("D61");
            AppPrefs.openFcmDestination(fragment.context, 1, destination);
        }
        ProductDetailFragment.finishHost(fragment);
    }
}
