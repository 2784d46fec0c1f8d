/*
 * Dialog click action for the login-barcode screen that opens the main page via openMainPage when
 * the user confirms.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

import org.jetbrains.annotations.NotNull;

public final class LoginBarcodeRefreshAction extends ClickAction {

    @NotNull
    public final CarrierApplyLoginBarcodeFragment fragment;

    public LoginBarcodeRefreshAction(@NotNull CarrierApplyLoginBarcodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmed() {
        fragment.openMainPage();
    }
}
