/*
 * Keeps CarrierNameDialog's carrierName equal to the input text and updates the character count
 * label on every change.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import galdenia.mtel.loyalty.R;

public final class CarrierNameWatcher implements TextWatcher {
    public final CarrierNameDialog dialog;

    public CarrierNameWatcher(CarrierNameDialog carrierNameDialog) {
        this.dialog = carrierNameDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty input stores an empty string rather than null, which CarrierNameClickListener
        // treats as nothing to send.
        if (charSequence.length() == 0) {
            this.dialog.carrierName = "";
            CarrierNameDialog carrierNameDialog = this.dialog;
            carrierNameDialog.countLabel.setText(carrierNameDialog.context.getString(R.string.invoice_carrier_card_name_count, 0));
            return;
        }

        CarrierNameDialog carrierNameDialog2 = this.dialog;
        // For the text "Home", carrierName becomes "Home" and the label is formatted with 4.
        carrierNameDialog2.carrierName = charSequence.toString();
        CarrierNameDialog carrierNameDialog3 = this.dialog;
        carrierNameDialog3.countLabel.setText(carrierNameDialog3.context.getString(R.string.invoice_carrier_card_name_count, Integer.valueOf(charSequence.length())));
    }

}
