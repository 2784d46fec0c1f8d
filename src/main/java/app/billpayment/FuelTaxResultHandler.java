/*
 * Callback for FuelTaxFragment's handler: what 63 makes the fragment run submitFuelTaxCheck again,
 * and returning false lets the Handler's own handleMessage run too.
 */
package app.billpayment;

import android.os.Handler;
import android.os.Message;

public final class FuelTaxResultHandler implements Handler.Callback {

    public final FuelTaxFragment fragment;

    public FuelTaxResultHandler(FuelTaxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 63) {
            fragment.submitFuelTaxCheck();
        }
        return false;
    }
}
