/*
 * ClickAction whose confirm sends the send-code fragment back to the main page through goToMain.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class SendCodeResendDialog extends ClickAction {

    public final CarrierApplySendCodeFragment fragment;

    public SendCodeResendDialog(CarrierApplySendCodeFragment carrierApplySendCodeFragment) {
        this.fragment = carrierApplySendCodeFragment;
    }

    @Override
    public final void onConfirmed() {
        this.fragment.goToMain();
    }
}
