/*
 * On click, starts CarrierApplyActivity with three boolean flags set to true and the stored
 * barcode phone number as extras, then dismisses the owning SimpleMessageDialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galdenia.mtel.loyalty.activity.CarrierApplyActivity;
import galdenia.mtel.loyalty.method.api.AppPrefs;

public final class CarrierApplyClickListener implements View.OnClickListener {
    public final SimpleMessageDialog dialog;

    public CarrierApplyClickListener(SimpleMessageDialog simpleMessageDialog) {
        dialog = simpleMessageDialog;
    }

    @Override
    public final void onClick(View view) {
        Bundle extras = new Bundle();
        extras.putBoolean("directToCarrierLogin", true);
        extras.putBoolean("lockPhoneEdit", true);
        extras.putBoolean("is_verification_error_process", true);
        SimpleMessageDialog owner = dialog;
        // The number is read from AppPrefs through the dialog's context and put into the extras as
        // returned.
        extras.putString("carrierRegisterPhoneNum", AppPrefs.getBarcodePhoneNumber(owner.getContext()));
        owner.getContext().startActivity(new Intent(owner.getContext(), CarrierApplyActivity.class).putExtras(extras));
        owner.dismiss();
    }
}
