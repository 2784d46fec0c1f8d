/*
 * Holds a carrier status result until a dialog closes, then passes it to the home fragment's
 * handleCarrierStatus, however the dialog was dismissed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.content.DialogInterface;

import galdenia.mtel.loyalty.model.carrier_apply.CarrierStatusResult;

public final class CarrierStatusDismissListener implements DialogInterface.OnDismissListener {

    public final NewHomeFragment fragment;
    public final CarrierStatusResult carrierStatus;

    public CarrierStatusDismissListener(NewHomeFragment fragment, CarrierStatusResult carrierStatus) {
        this.fragment = fragment;
        this.carrierStatus = carrierStatus;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.handleCarrierStatus(carrierStatus);
    }
}
