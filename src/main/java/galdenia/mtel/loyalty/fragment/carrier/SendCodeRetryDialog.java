/*
 * ClickAction whose confirm clears the send-code fragment's input; SendCodeErrorHandler attaches
 * it to API error dialogs.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class SendCodeRetryDialog extends ClickAction {

    public final CarrierApplySendCodeFragment fragment;

    public SendCodeRetryDialog(CarrierApplySendCodeFragment carrierApplySendCodeFragment) {
        this.fragment = carrierApplySendCodeFragment;
    }

    @Override
    public final void onConfirmed() {
        this.fragment.clearInput();
    }
}
