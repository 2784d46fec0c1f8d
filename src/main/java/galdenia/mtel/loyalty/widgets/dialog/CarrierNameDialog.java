/*
 * Dialog that holds one carrier card's identity and an editable name. The click listener and text
 * watcher read and write its public fields.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import adapters.CarrierCardDialogData;

/* Dialog for editing a carrier card's name */
public final class CarrierNameDialog extends BaseDialog {

    public Context context;
    public EditText nameInput;
    public Button confirmButton;
    public Button cancelButton;
    public TextView countLabel;
    public CarrierCardDialogData carrierCards;
    public String carrierId;
    public String carrierType;
    public String carrierKey;
    /**
     * Written by CarrierNameWatcher on each edit and read when the update is sent. Callers must
     * set it before show().
     */
    public String carrierName;

    public CarrierNameDialog(Context context, boolean isFullScreen) {
        super(context, isFullScreen);
    }

    @Override
    public final void show() {
        super.show();
        // The input is filled after super.show() so it shows the current name.
        nameInput.setText(this.carrierName);
    }

}
