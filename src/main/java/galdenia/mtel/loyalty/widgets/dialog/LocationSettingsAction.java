/*
 * Confirm action that opens the system location settings screen through the context held by the
 * PaymentFragment it was built with.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Intent;

public final class LocationSettingsAction extends ClickAction {
    public final PaymentFragment dialog;


    @Override
    public final void onConfirmed() {
        Intent i = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        dialog.context.startActivity(i);
    }


    public LocationSettingsAction(PaymentFragment dialog) {
        this.dialog = dialog;
    }
}
