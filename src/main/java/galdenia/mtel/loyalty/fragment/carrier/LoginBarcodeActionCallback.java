/*
 * Function0 that opens the login-barcode fragment's main page without saving inputs first, unlike
 * kind 0 of ActionInvoker.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginBarcodeActionCallback implements Function0 {

    public final CarrierApplyLoginBarcodeFragment fragment;

    public LoginBarcodeActionCallback(CarrierApplyLoginBarcodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.openMainPage();
        return Unit.INSTANCE;
    }
}
