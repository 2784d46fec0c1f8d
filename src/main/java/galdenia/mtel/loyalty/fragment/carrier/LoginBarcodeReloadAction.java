/*
 * Dialog click action for the login-barcode screen. Once the user confirms, it goes to the main
 * page by calling openMainPage.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

import org.jetbrains.annotations.NotNull;

public final class LoginBarcodeReloadAction extends ClickAction {

    @NotNull
    public final CarrierApplyLoginBarcodeFragment fragment;

    public LoginBarcodeReloadAction(@NotNull CarrierApplyLoginBarcodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmed() {
        fragment.openMainPage();
    }
}
