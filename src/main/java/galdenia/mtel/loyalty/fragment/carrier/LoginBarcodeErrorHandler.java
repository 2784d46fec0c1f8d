/*
 * Error observer for the carrier login-barcode screen that turns each non-null carrier API error
 * into a TwoButtonDialog. The error's type picks the message, button labels, whether the dialog
 * can be cancelled, and the click action. The first matching instanceof check wins. That action
 * calls back into the fragment to open the main page, refocus the phone input, save inputs first,
 * or start carrier login, and one button opens the FAQ. A null error shows nothing.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginBarcodeErrorHandler implements Function1<CarrierApiErrorException, Unit> {

    @NotNull
    public final CarrierApplyLoginBarcodeFragment fragment;

    public LoginBarcodeErrorHandler(@NotNull CarrierApplyLoginBarcodeFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public Unit invoke(@Nullable CarrierApiErrorException error) {
        if (error != null) {
            // This branch runs before the general MOF-busy check further down, so an error
            // matching both gets the reload dialog, not the reset one.
            if (error instanceof CarrierApiErrorException.MOFBusyErrorException4080) {
                final CarrierApiErrorException.MOFBusyErrorException4080 ex = (CarrierApiErrorException.MOFBusyErrorException4080) error;
                // String.valueOf shows the text "null" when the message is null. The later else
                // branch passes getMessage() through unchanged.
                String message = String.valueOf(ex.getMessage());
                TwoButtonDialog dialog = new TwoButtonDialog(fragment.getContext());
                dialog.setMessage(message);
                ClickAction leftAction = new LoginBarcodeReloadAction(fragment);
                dialog.setNegativeButton(fragment.getString(R.string.dialog_understand), leftAction);
                dialog.show();
            } else if (error instanceof CarrierApiErrorException.CarrierOccupiedErrorException) {
                final CarrierApiErrorException.CarrierOccupiedErrorException ex = (CarrierApiErrorException.CarrierOccupiedErrorException) error;
                String message = String.valueOf(ex.getMessage());
                TwoButtonDialog dialog = new TwoButtonDialog(fragment.getContext());
                // The occupied-carrier dialog cannot be dismissed by back or outside touch, so the
                // user must press retry, which opens the main page.
                dialog.setCancelable(false);
                dialog.setMessage(message);
                ClickAction leftAction = new LoginBarcodeRefreshAction(fragment);
                dialog.setNegativeButton(fragment.getString(R.string.dialog_retry), leftAction);
                dialog.show();
            } else if (error instanceof CarrierApiErrorException.CarrierVerifyCodeErrorException) {
                final CarrierApiErrorException.CarrierVerifyCodeErrorException ex = (CarrierApiErrorException.CarrierVerifyCodeErrorException) error;
                String message = String.valueOf(ex.getMessage());
                TwoButtonDialog dialog = new TwoButtonDialog(fragment.getContext());
                dialog.setMessage(message);
                // A wrong verification code returns focus to the phone input, not the code field.
                ClickAction leftAction = new LoginBarcodeRetryAction(fragment);
                dialog.setNegativeButton(fragment.getString(R.string.dialog_understand), leftAction);
                dialog.show();
            } else {
                TwoButtonDialog dialog = new TwoButtonDialog(fragment.getContext());
                dialog.setMessage(error.getMessage());
                // Every error type not matched above builds one dialog with the raw message; only
                // its buttons differ in the three branches below.
                if (error instanceof CarrierApiErrorException.MOFBusyErrorException) {
                    ClickAction leftAction = new LoginBarcodeResetAction(fragment);
                    dialog.setNegativeButton(fragment.getString(android.R.string.ok), leftAction);
                } else if (error instanceof CarrierApiErrorException.CarrierCodeAlreadyUsedException) {
                    // An already-used carrier code gets a title, cannot be cancelled, and shows
                    // two buttons. The negative one starts carrier login for this fragment, and
                    // the positive one opens the FAQ.
                    dialog.setTitle(fragment.getString(R.string.dialog_login_car_id_title));
                    dialog.setCancelable(false);
                    ClickAction leftAction = new CarrierLoginDialogAction(fragment, dialog);
                    ClickAction rightAction = new ShowFaqAction(dialog);
                    dialog.setNegativeButton(fragment.getString(R.string.dialog_login_carID_to_login), leftAction);
                    dialog.setPositiveButton(fragment.getString(R.string.dialog_login_carID_faq), rightAction);
                } else {
                    // Every remaining error gets one OK button that refocuses the phone input.
                    ClickAction leftAction = new LoginBarcodeCancelAction(fragment);
                    dialog.setNegativeButton(fragment.getString(android.R.string.ok), leftAction);
                }
                dialog.show();
            }
        }
        return Unit.INSTANCE;
    }
}
