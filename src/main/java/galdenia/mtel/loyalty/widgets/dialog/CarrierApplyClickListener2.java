/*
 * A click handler that opens CarrierApplyActivity with flags to go straight to carrier login and
 * lock the phone field. It passes the dialog's title as the phone number and then dismisses the
 * dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galdenia.mtel.loyalty.activity.CarrierApplyActivity;

public final class CarrierApplyClickListener2 implements View.OnClickListener {

    public final ActionDialog2 dialog;
    public final Context context;

    public CarrierApplyClickListener2(ActionDialog2 dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("directToCarrierLogin", true);
        bundle.putBoolean("lockPhoneEdit", true);
        // The title is read at click time, so it must hold the phone number by then.
        bundle.putString("carrierRegisterPhoneNum", dialog.title);
        context.startActivity(new Intent(context, CarrierApplyActivity.class).putExtras(bundle));
        dialog.dismiss();
    }
}
