/*
 * Dialog click action for the login-barcode screen. When the user confirms, it returns focus to
 * the phone input by calling focusPhoneInput.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

import org.jetbrains.annotations.NotNull;

public final class LoginBarcodeRetryAction extends ClickAction {

    @NotNull
    public final CarrierApplyLoginBarcodeFragment fragment;

    public LoginBarcodeRetryAction(@NotNull CarrierApplyLoginBarcodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmed() {
        fragment.focusPhoneInput();
    }
}
