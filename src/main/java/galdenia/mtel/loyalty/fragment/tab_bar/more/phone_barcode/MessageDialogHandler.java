/*
 * Observer callback for the view model's toast-message stream. For a non-null message it clears
 * the stored phone barcode, shows the message in a non-cancelable dialog whose negative button
 * runs FinishActivityCallback with the fragment, and resets the stream to null so the dialog
 * appears only once.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import androidx.lifecycle.MutableLiveData;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows an emitted message in a non-cancelable dialog and clears the event afterwards.
 */
public final class MessageDialogHandler implements Function1 {
    public final PhoneBarcode3Fragment fragment;
    public final PhoneBarcodeViewModel viewModel;

    public MessageDialogHandler(PhoneBarcode3Fragment fragment, PhoneBarcodeViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        String message = (String) o;
        if (message != null) {
            PhoneBarcode3Fragment fragment = this.fragment;
            // The barcode is cleared before the dialog is shown, so it is gone even if the button
            // is never pressed.
            AppPrefs.setPhoneBarcode(fragment.activity, "");
            TwoButtonDialog dialog = new TwoButtonDialog(fragment.activity);
            // Back presses and outside touches cannot dismiss the dialog, which leaves its button
            // as the way out.
            dialog.setCancelable(false);
            dialog.setMessage(message);
            dialog.setNegativeButton(fragment.getString(R.string.account_banned_confirm), new FinishActivityCallback(fragment));
            dialog.show();
            ((MutableLiveData<String>) this.viewModel.getToastMessage()).setValue(null);
        }

        return Unit.INSTANCE;
    }
}
