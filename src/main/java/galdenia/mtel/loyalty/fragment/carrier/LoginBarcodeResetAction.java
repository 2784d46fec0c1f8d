/*
 * Dialog click action for the login-barcode screen that first saves the typed inputs and then
 * opens the main page. The save comes first, so the inputs are stored before leaving the screen.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

import org.jetbrains.annotations.NotNull;

public final class LoginBarcodeResetAction extends ClickAction {

    @NotNull
    public final CarrierApplyLoginBarcodeFragment fragment;

    public LoginBarcodeResetAction(@NotNull CarrierApplyLoginBarcodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmed() {
        fragment.saveInputs();
        fragment.openMainPage();
    }
}
