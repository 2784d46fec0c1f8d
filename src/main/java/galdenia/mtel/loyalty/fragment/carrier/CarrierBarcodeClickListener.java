/*
 * Click listener shared by two screens that start carrier binding, chosen by an int mode. Mode 0
 * treats the held fragment as the login-barcode fragment and shows an informational dialog sized
 * to the screen. Any other mode treats it as the phone-barcode fragment and opens the carrier
 * apply activity, going straight to carrier login with the phone number locked. The fragment's
 * real class must match the mode, because each branch casts it without checking.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.CarrierApplyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.widgets.dialog.PlainDialog;

public final class CarrierBarcodeClickListener implements View.OnClickListener {
    // 0 = CarrierApplyLoginBarcodeFragment, otherwise PhoneBarcode3Fragment
    public final int mode;
    /**
     * Held as a plain Fragment and cast per mode in onClick, so a mismatched pair fails with
     * ClassCastException on the first click.
     */
    public final Fragment fragment;

    public CarrierBarcodeClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                CarrierApplyLoginBarcodeFragment fragment = (CarrierApplyLoginBarcodeFragment) this.fragment;
                Context context = fragment.getContext();
                PlainDialog dialog = new PlainDialog(context, false);
                dialog.inflateLayout(R.layout.dialog_carrier_barcode);
                // Width is 90% of the screen, for example a screen width of 1080 gives 972.0.
                double dialogWidth = CommonUtils.getScreenWidth(context) * 0.9D;
                // -2 = WRAP_CONTENT
                dialog.setDialogSize(dialogWidth, -2.0D);
                TextView confirmButton = (TextView) dialog.layoutView.findViewById(R.id.plain_dialog_confirm);
                // The dialog itself is the confirm button's listener, so pressing it is handled by
                // the dialog's own click logic.
                confirmButton.setOnClickListener(dialog);
                dialog.show();
                break;
            default:
                PhoneBarcode3Fragment fragment2 = (PhoneBarcode3Fragment) this.fragment;
                Bundle bundle = new Bundle();
                bundle.putBoolean("directToCarrierLogin", true);
                bundle.putBoolean("lockPhoneEdit", true);
                // These extras tell the apply screen to jump to carrier login, keep the phone
                // field read-only and prefill it with the saved barcode phone number.
                bundle.putString("carrierRegisterPhoneNum", AppPrefs.getBarcodePhoneNumber(fragment2.context));
                fragment2.startActivity(new Intent(fragment2.context, CarrierApplyActivity.class).putExtras(bundle));
                break;
        }
    }
}
