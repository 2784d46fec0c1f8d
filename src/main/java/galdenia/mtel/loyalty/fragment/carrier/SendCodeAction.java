/*
 * Dialog click action for the send-code screen. When the user confirms, it clears that fragment's
 * input by calling clearInput.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

import org.jetbrains.annotations.NotNull;

public final class SendCodeAction extends ClickAction {

    @NotNull
    public final CarrierApplySendCodeFragment fragment;

    public SendCodeAction(@NotNull CarrierApplySendCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmed() {
        fragment.clearInput();
    }

}
