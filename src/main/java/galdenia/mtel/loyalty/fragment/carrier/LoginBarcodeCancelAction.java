/*
 * Dialog click action for the login-barcode screen that, on confirm, moves focus back to the phone
 * input through focusPhoneInput.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

import org.jetbrains.annotations.NotNull;

public final class LoginBarcodeCancelAction extends ClickAction {

    @NotNull
    public final CarrierApplyLoginBarcodeFragment fragment;

    public LoginBarcodeCancelAction(@NotNull CarrierApplyLoginBarcodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmed() {
        fragment.focusPhoneInput();
    }
}
