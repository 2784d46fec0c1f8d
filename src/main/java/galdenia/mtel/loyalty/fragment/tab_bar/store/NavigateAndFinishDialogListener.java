/*
 * Positive-button handler for the purchase message dialog: it opens the exchange-records
 * destination, built from a fixed code, through AppPrefs and then finishes the product detail
 * activity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class NavigateAndFinishDialogListener extends ActionClickListener {
    public final ProductDetailFragment host;

    public NavigateAndFinishDialogListener(ProductDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onConfirmed() {
        FcmDestination fcmDestination = FcmDestinationFactory.create("A01");
        // Navigation is started before the host is finished, because finishing first would leave
        // no screen for the product detail context.
        galdenia.mtel.loyalty.method.api.AppPrefs.openFcmDestination(host.context, 1, fcmDestination);
        ProductDetailFragment.finishHost(host);
    }
}
